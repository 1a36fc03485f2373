/*
 * Turns each store-availability result into the view model's availability value and then signals a
 * selection change, once for every emission.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.PersonalizationOption
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector for store availability results, may it be:
 * - [FenteRo] list for success case
 * - Empty one otherwise
 */
internal class AvailabilityByStoreCollector(
    private val viewModel: ProductDetailViewModel
) : FlowCollector<Result<FenteRo, Error>> {
    override suspend fun emit(value: Result<FenteRo, Error>) {
        // Any non-success result is published as an availability with an empty store list, so a
        // failure replaces stores shown earlier.
        viewModel._fenteRo.value = when (value) {
            is Success -> {
                value.value
            }
            else -> {
                FenteRo(listOf())
            }
        }
        // Written after the availability value, so observers reacting to the selection change can
        // read the availability just stored.
        viewModel._productDetailLiveData.value = ProductDetailState.OnSelectionChanged(setOf(PersonalizationOption.PickupOption))
    }
}

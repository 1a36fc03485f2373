/*
 * Collects FenteRo results from a flow and stores them in the view model. After each result it
 * tells the UI that the pickup option changed. Pickup can be switched on only after a successful
 * load.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.dralatix.model.FenteRo
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.PersonalizationOption
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductDetailState
import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success

internal class ProductDetailViewModelFenteRoCollector(private val viewModel: ProductDetailViewModel) : FlowCollector<Result2<FenteRo, AuthError>> {
    override suspend fun emit(value: Result2<FenteRo, AuthError>) {
        handleResult(value)
    }

    suspend fun handleResult(result: Result2<FenteRo, AuthError>) {
        if (result is Success) {
            viewModel.setFenteRo(result.value)
            // Pickup is selected only when the load succeeds and the view model reports pickup as
            // preferred. A failure leaves the pickup selection as it was.
            if (viewModel.isPickupPreferred()) {
                viewModel.setPickupSelected(true)
            }
        } else if (result is Failure) {
            // On failure an empty FenteRo replaces any earlier value, so later reads see no
            // entries.
            viewModel.setFenteRo(FenteRo(emptyList()))
        }
        // This runs after either outcome, so the pickup option is refreshed even when loading
        // failed.
        viewModel.getStateLiveData().value =
            ProductDetailState.OnSelectionChanged(
                setOf(
                    PersonalizationOption.PickupOption
                )
            )
    }
}

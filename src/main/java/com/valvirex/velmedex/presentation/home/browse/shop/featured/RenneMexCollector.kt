/*
 * Appends the non-empty schemes of each successful recommendations result to a shared list, using
 * the view model to pick them; failed results add nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.RenneMex
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

internal class RenneMexCollector(
    private val schemes: MutableList<Scheme>,
    private val viewModel: FeaturedViewModel
) : FlowCollector<Result<RenneMex, Error>> {
    override suspend fun emit(value: Result<RenneMex, Error>) {
        if (value is Success) {
            // Appends rather than replaces, so repeated emissions accumulate schemes in the
            // caller's list.
            schemes.addAll(viewModel.getNonEmptyItemsSchemes(value.value))
        }
    }
}

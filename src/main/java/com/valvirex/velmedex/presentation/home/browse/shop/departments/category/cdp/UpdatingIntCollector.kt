/*
 * Unwraps each upstream Success and reports its numeric value to the view model as an Int before
 * forwarding the raw value downstream.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import app.result.Success

import kotlinx.coroutines.flow.FlowCollector

/** Updates the UI state with each count before passing it on. */
class UpdatingIntCollector<T>(
    private val collector: FlowCollector<T>,
    private val viewModel: ProductListViewModel
) : FlowCollector<Any> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        // Any element that is not a Success makes this cast throw and ends collection.
        val result = value as Success<*>
        viewModel.updateUiState((result.value as Number).toInt())
        collector.emit(result.value as T)
    }
}

/*
 * Receives each cart result from the fetch flow and passes it to the shared view model.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class FetchCartCollector(
    private val fromBag: Boolean,
    private val viewModel: BagSharedViewModel
) : FlowCollector<Result<CartData, Error>> {
    override suspend fun emit(value: Result<CartData, Error>) {
        // Only fetches started from the bag post a notification, and its retry refetches the cart;
        // the result handler runs for every result either way.
        if (fromBag){
            viewModel.sendCartNotification(value, onRetry = BagSharedViewModelFetchCartDataAction(viewModel))
        }
        viewModel.handleCartResult(value, fromBag)
    }
}

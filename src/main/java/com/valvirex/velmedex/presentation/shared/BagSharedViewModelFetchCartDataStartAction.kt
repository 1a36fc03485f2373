/*
 * Runs when a cart fetch starts, and marks the start of load-time tracking, but only for fetches
 * made from the bag.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.utils.models.OnLoadTime
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class BagSharedViewModelFetchCartDataStartAction(
    private val fromBag: Boolean,
    private val viewModel: BagSharedViewModel,
) {
    suspend operator fun invoke(result: FlowCollector<Result<CartData, Error>>) {
        // Fetches made elsewhere leave the load-time state untouched, so only bag loads are timed.
        if (fromBag) {
            viewModel._onLoadTimeInteraction.value = OnLoadTime.OnLoadTimeStart
        }
    }
}

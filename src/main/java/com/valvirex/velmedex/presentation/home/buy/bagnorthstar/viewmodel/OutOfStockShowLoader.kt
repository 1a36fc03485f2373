/*
 * Turns the bag loader on when the out-of-stock flow begins.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Runs once when the flow starts, before any value is collected.
internal class OutOfStockShowLoader(
    private val viewModel: MyBagNorthStarViewModel
) : suspend (FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>) -> Unit {

    /**
     * Matches the action type of Flow.onStart; it ignores the collector, emits nothing and changes
     * only _onDisplayLoader.
     */
    override suspend fun invoke(collector: FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>) {
        viewModel._onDisplayLoader.value = true
    }
}

/*
 * Turns the bag loader on when moving a saved item into the bag begins.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Runs once when the flow starts, before any value is collected.
internal class MoveToMyBagShowLoader(
    private val viewModel: MyBagNorthStarViewModel
) : suspend (FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>) -> Unit {

    /**
     * Its function type matches the action parameter of Flow.onStart; the collector is never used,
     * so nothing is emitted.
     */
    override suspend fun invoke(collector: FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>) {
        viewModel._onDisplayLoader.value = true
    }
}

/*
 * Turns the bag loader on when moving a bag item to save for later begins.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

// Runs once when the flow starts, before any value is collected.
internal class MoveToSaveForLaterShowLoader(
    private val viewModel: MyBagNorthStarViewModel
) : suspend (FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>) -> Unit {

    /**
     * Same shape as the action of Flow.onStart; the collector parameter goes unused, so only the
     * loader flag changes.
     */
    override suspend fun invoke(collector: FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>) {
        viewModel._onDisplayLoader.value = true
    }
}

/*
 * Final step of moving a saved item into the bag: it announces the move for accessibility and
 * hides the loader.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.shared.BagAnnounceState
import app.result.Result
import kotlinx.coroutines.flow.FlowCollector

internal class MoveToMyBagErrorHandler(
    private val viewModel: MyBagNorthStarViewModel
) : suspend (FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>, Throwable?) -> Unit {

    /**
     * Matches the action shape of Flow.onCompletion; cause is never read, so the same two steps
     * run whether cause is null or not.
     */
    override suspend fun invoke(
        collector: FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>>,
        cause: Throwable?
    ) {
        viewModel.bagSharedViewModelContract.announceForAccessibility(BagAnnounceState.OnItemMovedToMyBag)
        viewModel._onDisplayLoader.value = false
    }
}

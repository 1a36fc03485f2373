/*
 * Handles each cart result from moving a bag item to save for later: it sets the snackbar action,
 * reports the result with a block that repeats the move, and on success updates state, analytics,
 * the loader and the accessibility announcement.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.helpers.BagSnackbarManager
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.shared.BagAnnounceState
import com.valvirex.velmedex.presentation.shared.BagState
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

internal class MoveToSaveForLaterCollector(
    private val viewModel: MyBagNorthStarViewModel,
    private val item: MyBagUIModel.MyBagUIProductItem
) : FlowCollector<Result<CartData, com.valvirex.common.utils.domain.Error>> {

    override suspend fun emit(value: Result<CartData, com.valvirex.common.utils.domain.Error>) {
        // Set before the result is checked, so the snackbar action is recorded for failed results
        // as well.
        viewModel.setBagActionSnackbar(
            BagSnackbarManager.BagActionsSnackbar.MoveToSaveForLaterAction(
                item
            )
        )

        viewModel.sendCartNotification(value) {
            viewModel.moveToSaveForLater(item)
        }
        if (value is Success) {
            viewModel._myBagState.value = BagState.OnCartItemSavedForLater(item, false)
            viewModel.bagNorthStarAnalyticsManager.trackSaveForLaterAdded(
                item,
                viewModel.onCartUpdate.value?.bagType ?: "",
                item.productFlags,
                false
            )
            viewModel.trackSavedForLaterWishList(value)
            // The loader is cleared only on Success; on a failed result this collector leaves
            // _onDisplayLoader as it was.
            viewModel._onDisplayLoader.value = false

            // Announced last, after the state, tracking and loader updates.
            viewModel.bagSharedViewModelContract.announceForAccessibility(
                BagAnnounceState.OnItemMovedToSavedForLater
            )
        }
    }
}

/*
 * Applies the result of a cart-item delete to bag state. A cart notification is always sent first,
 * with a retry lambda that repeats deleteCartItem with the same item and flags. Only on Success
 * does it then update the cart list or the saved-for-later list.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.shared.BagState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

/**
 * [DeleteCartItemCollector] - A [MyBagNorthStarInteractorContract.CommonOnNextAction] implementation that holds delete item from cart logic.
 */
private class DeleteCartItemCollector constructor(
    private val viewModel: MyBagNorthStarViewModel,
    private val fromSaveForLater: Boolean,
    private val item: MyBagUIModel.MyBagUIProductItem,
    private val isFromOutOfStockDrawer: Boolean
) : MyBagNorthStarInteractorContract.CommonOnNextAction {
    override suspend fun emit(value: Result<CartData, Error>) {
        // This runs for both Success and Failure. On Failure, this notification is the only
        // effect.
        viewModel.sendCartNotification(value) {
            viewModel.deleteCartItem(
                item,
                fromSaveForLater,
                isFromOutOfStockDrawer
            )
        }
        // The two ifs split on fromSaveForLater, so exactly one runs. With false,
        // OnCartItemRemoved is emitted, carrying isFromOutOfStockDrawer. With true,
        // OnSavedItemRemoved is emitted and the removal is tracked.
        if (value is Success) {
            if(!fromSaveForLater) {
                viewModel._myBagState.value = BagState.OnCartItemRemoved(item, isFromOutOfStockDrawer)
            }
            if(fromSaveForLater) {
                viewModel._saveForLaterState.value = BagState.OnSavedItemRemoved(item)
                viewModel.bagNorthStarAnalyticsManager.trackSaveForLaterRemoved(item)
            }
            // Runs in both branches and receives the whole Success result.
            viewModel.trackSavedForLaterWishList(value)
        }
    }
}

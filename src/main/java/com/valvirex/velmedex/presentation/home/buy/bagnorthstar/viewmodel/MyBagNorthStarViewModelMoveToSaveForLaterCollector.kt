/*
 * Builds a collector for cart results of the out-of-stock move to saved-for-later.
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
 * Every result is passed to sendCartNotification, with a retry that runs the move again for the
 * same item.
 */
fun MyBagNorthStarViewModel.moveToSaveForLaterFromOutOfStockCollector(item: MyBagUIModel.MyBagUIProductItem): FlowCollector<Result<CartData, Error>> = FlowCollector { cartData ->
    sendCartNotification(
        cartData,
        onRetry = { moveToSaveForLaterFromOutOfStock(item) }
    )
    // The bag state, analytics and wishlist tracking change only on Success.
    if (cartData is Success) {
        _myBagState.value = BagState.OnCartItemSavedForLater(
            savedForLaterItem = item,
            isSavedForLaterFromOutOfStockDrawer = true
        )
        // storeType falls back to an empty string when onCartUpdate has no value or its bagType is
        // null.
        bagNorthStarAnalyticsManager.trackSaveForLaterAdded(
            item = item,
            bagType = onCartUpdate.value?.bagType ?: "",
            productFlags = null,
            isOOSItem = true
        )
        // Runs last, after the state and analytics updates above.
        trackSavedForLaterWishList(cartData)
    }
}

/*
 * Builds a collector for cart results of switching an item to shipping.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.domain.home.shared.buy.MessageData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.velmedex.presentation.shared.BagAnnounceState
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector

fun MyBagNorthStarViewModel.switchToShipCollector(item: MyBagUIModel.MyBagUIProductItem, isFromOutOfStockDrawer: Boolean): FlowCollector<Result<CartData, Error>> = FlowCollector {
    // Every result goes to sendCartNotification, and a retry reuses the same item and
    // isFromOutOfStockDrawer flag.
    sendCartNotification(
        it,
        onRetry = { switchToShip(item, isFromOutOfStockDrawer) }
    )
    // The accessibility announcement and the drop-down message happen only on Success.
    if (it is Success) {
        bagSharedViewModelContract.announceForAccessibility(BagAnnounceState.OnItemMovedToShip)
        // The message joins the returned cart's messages with a banner built from the item name.
        showSwitchedProductDropDownMessage(MessageData(it.value.cartMessages, myBagUiMapperMessageProvider.getShippingBannerMessage(item.name).toString()))
    }
}

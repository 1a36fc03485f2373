/*
 * Declares the callbacks a bag product row uses to ask its host to ship, save for later or delete
 * an item, flagging whether the tap came from the out-of-stock drawer.
 */
package com.valvirex.velmedex.presentation.home.buy.bag

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

interface MyBagFragmentContract {

    interface CartItemsEventHandler {
        fun onMyBagShipItemClick(item: MyBagUIModel.MyBagUIProductItem, isFromOutOfStockDrawer: Boolean)
        fun onMyBagSaveForLaterClick(item: MyBagUIModel.MyBagUIProductItem, isFromOutOfStockDrawer: Boolean)

        fun onMyBagDeleteItemClick(item: MyBagUIModel.MyBagUIProductItem, isFromOutOfStockDrawer: Boolean)
    }

}

/*
 * Lists the results the bag screen receives on its bag and save-for-later streams, myBagState and
 * saveForLater. Most states carry the updated cart, which may be null, and the affected item or
 * its name for the message shown. Flags tell whether the change started in the out-of-stock drawer
 * or in save-for-later. CartOperations tells which kind of cart change produced an
 * OnDisplayMyBagCart.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.home.buy.cart.model.CartData
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * States of the bag and save-for-later streams of the bag screen.
 */
sealed class BagState {

    /**
     * This state carries no data, so a single shared instance serves every emission.
     */
    object OnShowStartState : BagState()

    /**
     * The flag shows the loader when true and hides it when false.
     */
    data class OnDisplayLoader(val shouldDisplay: Boolean) : BagState()

    /**
     * itemName defaults to null and both flags to false, so callers pass only what their message
     * needs.
     */
    data class OnDisplayMyBagCart(
        val cartData: CartData?,
        val cartOperation: CartOperations,
        val itemName: String? = null,
        val fromSaveForLater: Boolean = false,
        val isFromOutOfStockDrawer: Boolean = false
    ) : BagState()

    /**
     * The item and the description are both optional, so a state can report a save-for-later
     * change without naming an item.
     */
    data class OnDisplaySaveForLater(
        val cartData: CartData?,
        val item: MyBagUIModel.MyBagUIProductItem?,
        val isFromOutOfStockDrawer: Boolean = false,
        val itemsDescription: String? = null
    ) : BagState()

    data class OnSavedForLater(val cartData: CartData?, val itemName: String) : BagState()

    data class OnDisplayDralatixToShipping(val cartData: CartData?, val itemsDescription: String) : BagState()

    /**
     * Carries the whole removed item rather than a refreshed cart.
     */
    data class OnCartItemRemoved(
        val item: MyBagUIModel.MyBagUIProductItem,
        val isFromOutOfStockDrawer: Boolean
    ) : BagState()

    data class OnCartItemSavedForLater(
        val savedForLaterItem: MyBagUIModel.MyBagUIProductItem,
        val isSavedForLaterFromOutOfStockDrawer: Boolean
    ) : BagState()

    data class OnSavedItemMovedToCart(val item: MyBagUIModel.MyBagUIProductItem) : BagState()

    data class OnSavedItemRemoved(val item: MyBagUIModel.MyBagUIProductItem) : BagState()

    /**
     * Tells which cart change an OnDisplayMyBagCart reports.
     */
    enum class CartOperations {
        UPDATE_QUANTITY,
        REMOVE_PRODUCT,
        SWITCH_TO_SHIP,
        MOVE_SFL_TO_CART
    }
}

package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * Sealed, so a when over CartEvent can list every case without an else branch. The data classes
 * compare by their fields, so two events carrying equal models are equal.
 */
sealed class CartEvent {
    /**
     * Singletons carry no model, and every use refers to the same instance.
     */
    object CartIdleEvent : CartEvent()

    object CartNoopEvent : CartEvent()

    /**
     * Event called when the cart contents are updated
     */
    data class OnCartUpdate(val model: MyBagUIContentsModel) : CartEvent()

    /**
     * Event called when the empty state should be shown
     */
    data class OnShowEmptyState(val model: MyBagUIContentsModel) : CartEvent()

    /**
     * Event called when the Save For Later contents are updated
     */
    data class OnSaveForLaterUpdate(val model: MyBagUIContentsModel, val saveForLaterHeader: String) : CartEvent()

    /**
     * Event called when the Save For Later contents are updated while the bag is empty
     */
    data class OnSaveForLaterEmptyBagUpdate(val model: MyBagUIContentsModel, val saveForLaterHeader: String) : CartEvent()

    /**
     * Event called when the cart is viewed
     * [isBagEmpty] - Return if the bag is empty or not.
     */
    data class OnCartViewed(val model: MyBagUIContentsModel, val isBagEmpty: Boolean) : CartEvent()

    /**
     * Event called when an item is moved to the cart from Save For Later feature
     */
    data class OnSavedItemMovedToCart(val item: MyBagUIModel.MyBagUIProductItem) : CartEvent()

    /**
     * Event called when an item is removed from Save For Later feature
     */
    data class OnSavedItemRemoved(val item: MyBagUIModel.MyBagUIProductItem) : CartEvent()

    /**
     * Event called when an item is removed from Cart
     * [isFromOutOfStockDrawer] - If the remove item interaction is originated in the Out of Stock Drawer View
     */
    data class OnCartItemRemoved(val item: MyBagUIModel.MyBagUIProductItem, val isFromOutOfStockDrawer: Boolean) : CartEvent()

    /**
     * Event called when an item is moved to save for later from the Cart
     * [isFromOutOfStockDrawer] - If the save for later item interaction is originated in the Out of Stock Drawer View
     */
    data class OnCartItemSavedForLater(val item: MyBagUIModel.MyBagUIProductItem, val isFromOutOfStockDrawer: Boolean) : CartEvent()
}

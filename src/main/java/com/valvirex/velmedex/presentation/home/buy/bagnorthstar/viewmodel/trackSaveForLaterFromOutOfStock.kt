/*
 * Records one save-for-later analytics event for each out-of-stock item. The bag type comes from
 * the latest cart update, or an empty string when there is none.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

internal fun MyBagNorthStarViewModel.trackSaveForLaterFromOutOfStock(
    productItemsToSave: List<MyBagUIModel.MyBagOutOfStockNorthStarProductCardItem>
) {
    productItemsToSave.forEach {
        // An empty list sends no events.
        bagNorthStarAnalyticsManager.trackSaveForLaterAdded(
            it,
            onCartUpdate.value?.bagType.orEmpty(),
            null,
            true
        )
    }
}

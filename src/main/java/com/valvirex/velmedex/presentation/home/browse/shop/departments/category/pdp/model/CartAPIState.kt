/*
 * Distinguishes three cart states: an add that has started, which carries no data, and an add
 * success or a cart retrieval, each carrying bag contents.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel

sealed class CartAPIState {
    data class OnAddToCartSucceeded(val data: MyBagUIContentsModel) : CartAPIState()
    object OnAddToCartStarted : CartAPIState()
    data class OnCartRetrieved(val data: MyBagUIContentsModel) : CartAPIState()
}

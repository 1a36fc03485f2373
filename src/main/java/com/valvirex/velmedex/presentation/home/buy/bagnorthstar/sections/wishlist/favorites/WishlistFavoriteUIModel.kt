/*
 * Pairs one favorites item with its optional product notifications so one wishlist row can show
 * both; the notifications may be null.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

data class WishlistFavoriteUIModel(
    val item: FavoritesUiItemModel,
    val productNotificationsWithItemDecoration: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?
)

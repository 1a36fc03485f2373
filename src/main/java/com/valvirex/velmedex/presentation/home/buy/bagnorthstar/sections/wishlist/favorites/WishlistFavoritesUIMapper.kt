/*
 * Turns a list of favorite items into wishlist UI models, each paired with product notifications.
 * For every favorite, the mapper checks the item's id against the card-member exclusive prefixes.
 * It passes the out-of-stock flag and that result to the notification mapper, then hands the plain
 * notifications to the decoration mapper. The output keeps the input order and size.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.wishlist.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class WishlistFavoritesUIMapper(
    private val wishlistFavoritesProductNotificationUiMapper: WishlistFavoritesProductNotificationUiMapper,
    private val productNotificationsWithDecorationItemUiMapper: ProductNotificationsWithDecorationItemUiMapper
) {

    fun getWishlistFavorites(bagFavorites: List<FavoritesUiItemModel>, cardmemberExclusiveItems: Set<String>) =
        bagFavorites.map { wishlistFavorite ->
            val isCardmemberExclusiveItem = isFavoriteCardmemberExclusive(
                cardmemberExclusiveItems, wishlistFavorite.id)
            // An empty exclusive set leaves every item non-exclusive, so only the out-of-stock
            // flag shapes its notifications.
            WishlistFavoriteUIModel(
                wishlistFavorite,
                getNotifications(wishlistFavorite.outOfStock, isCardmemberExclusiveItem)
            ) }

    private fun getNotifications(isOutOfStock: Boolean, isCardmemberExclusiveItem: Boolean): MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications? {
        val notifications = wishlistFavoritesProductNotificationUiMapper.getProductNotifications(isOutOfStock, isCardmemberExclusiveItem)
        return productNotificationsWithDecorationItemUiMapper.getProductNotifications(notifications)
    }

    // An item is exclusive when its id starts with any non-blank exclusive id prefix
    private fun isFavoriteCardmemberExclusive(cardmemberExclusiveItems: Set<String>, id: String): Boolean {
        // This is a prefix match, not equality: with "123" in the set, the id "123-45" counts as
        // exclusive.
        return cardmemberExclusiveItems.any { it.isNotBlank() && id.startsWith(it)}
    }
}

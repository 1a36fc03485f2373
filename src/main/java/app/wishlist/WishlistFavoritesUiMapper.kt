/*
 * Builds one wishlist UI model per favorite. For each item, the stock flag and an exclusivity flag
 * go to the notification mapper, and its output becomes the item's product notification.
 */
package app.wishlist

import app.notifications.ProductNotificationsMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel

class WishlistFavoritesUiMapper(
    private val wishlistFavoritesProductNotificationUiMapper: WishlistNotificationMapper,
    private val productNotificationsWithDecorationItemUiMapper: ProductNotificationsMapper
) {
    /**
     * The result keeps the input's order and size. An empty exclusive set makes every item
     * non-exclusive.
     */
    fun mapToWishlistItems(
        bagFavorites: List<FavoritesUiItemModel>,
        cardmemberExclusiveItems: Set<String>
    ): List<WishlistFavoriteUiModel> {
        return bagFavorites.map { bagFavoritesItem ->
            // An item is cardmember exclusive when its id contains a non-blank exclusive id
            val notificationItems = wishlistFavoritesProductNotificationUiMapper.getNotificationItems(
                bagFavoritesItem.outOfStock, cardmemberExclusiveItems.any {
                    // This is a substring match: the exclusive id "123" matches both "A123" and
                    // "1234". Blank ids are skipped because contains("") is true for any id.
                    it.isNotBlank() && bagFavoritesItem.id.contains(it)
                }
            )
            WishlistFavoriteUiModel(
                bagFavoritesItem,
                productNotificationsWithDecorationItemUiMapper.getProductNotification(
                    notificationItems
                )
            )
        }
    }
}

/*
 * Pairs a favorite item with its optional notification block, whose item decoration the row adds
 * to its notifications list.
 */
package app.wishlist

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

data class WishlistFavoriteUIModel(
    val item: FavoritesUiItemModel,
    val productNotificationsWithItemDecoration: MyBagUIModel.MyBagShippingNorthStarProductCardItem.ProductNotifications?,
)

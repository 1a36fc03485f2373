/*
 * Predicate that is true when an item's id equals favoriteId; used to drop the entry from
 * favoritesList.
 */
package app.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel

internal class FavoriteIdMatcherThree(
	private val favoriteId: String
) : (FavoritesUiItemModel) -> Boolean {
	override fun invoke(it: FavoritesUiItemModel): Boolean {
		return it.id == favoriteId
	}
}

/*
 * Predicate that is true when an item's id equals favoriteId; used to drop the entry from the
 * copied favorites items.
 */
package app.favorites

import com.valvirex.velmedex.framework.home.browse.shop.favorites.model.FavoritesUiItemModel

internal class FavoriteIdMatcherTwo(
	private val favoriteId: String
) : (FavoritesUiItemModel) -> Boolean {
	override fun invoke(it: FavoritesUiItemModel): Boolean {
		return it.id == favoriteId
	}
}

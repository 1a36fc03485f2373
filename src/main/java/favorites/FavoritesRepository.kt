/*
 * Store of favorites as a nullable list of strings, with clearing and removal.
 */
package favorites

interface FavoritesRepository {
    val favorites: List<String>?

    fun clearFavorites()

    fun removeFavorite(
        leanFavorites: List<String>,
        productIdToRemove: String?,
    )
}

/*
 * Forwards reading, removing and clearing favorites to a FavoritesRepository and adds no logic of
 * its own; getFavorites may return null.
 */
package favorites

class FavoritesInteractor(
    private val repository: FavoritesRepository,
) {
    fun getFavorites(): List<String>? = repository.favorites

    fun removeFavorite(
        leanFavorites: List<String>,
        productIdToRemove: String?,
    ) {
        repository.removeFavorite(leanFavorites, productIdToRemove)
    }

    fun clearFavorites() {
        repository.clearFavorites()
    }
}

package favorites.repository

import favorites.FavoritesRepository
import favoritesdata.FavoritesDataSource

/**
 * Passes calls straight through to FavoritesDataSource; a null result from getFavorites is
 * returned as null, not as an empty list.
 */
class FavoritesRepositoryImpl(
    private val dataSource: FavoritesDataSource
) : FavoritesRepository {

    override fun clearFavorites() {
        dataSource.clearFavorites()
    }

    override fun removeFavorite(leanFavorites: List<String>, productIdToRemove: String?) {
        dataSource.removeFavorite(leanFavorites, productIdToRemove)
    }

    override fun getFavorites(): List<String>? {
        return dataSource.getFavorites()
    }
}

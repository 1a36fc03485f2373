/*
 * Implements FavoritesRepository by handing each operation straight to the lean favorites
 * preferences data source, with no caching.
 */
package favorites.repository

import favorites.FavoritesRepository
import com.valvirex.velmedex.data.preferences.LeanFavoritesPreferencesDataSource

class FavoritesRepositoryImpl(
    private val dataSource: LeanFavoritesPreferencesDataSource
) : FavoritesRepository {

    override fun clearFavorites() {
        dataSource.resetLeanFavorites()
    }

    /**
     * Both the list and the id go to saveLeanFavorites, and the removal itself happens there.
     */
    override fun removeFavorite(leanFavorites: List<String>, productIdToRemove: String?) {
        dataSource.saveLeanFavorites(leanFavorites, productIdToRemove)
    }

    override val favorites: List<String>?
        get() = dataSource.getLeanFavorites()
}

/*
 * Implements LeanFavoritesPreferenceRepository by passing every call unchanged to the injected
 * data source and keeping no state, so storage and removal rules live entirely there.
 */
package com.valvirex.velmedex.data.home.browse.shop.favorites

import com.valvirex.velmedex.data.preferences.LeanFavoritesPreferencesDataSource
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceRepository

class LeanFavoritesPreferenceRepositoryImpl(
    private val dataSource: LeanFavoritesPreferencesDataSource
) : LeanFavoritesPreferenceRepository {

    override fun getLeanFavorites(): List<String>? {
        return dataSource.getLeanFavorites()
    }

    /**
     * productIdToRemove, null included, is forwarded untouched and never applied to the list here.
     */
    override fun saveLeanFavorites(leanFavorites: List<String>, productIdToRemove: String?) {
        dataSource.saveLeanFavorites(leanFavorites, productIdToRemove)
    }

    override fun resetLeanFavorites() {
        dataSource.resetLeanFavorites()
    }
}

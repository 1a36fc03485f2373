/*
 * Adapts a data source to the repository interface by forwarding every call unchanged. Defaults,
 * storage format and clearing behaviour all come from the injected data source. It is internal, so
 * code outside this module sees only the interface.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences

internal class UnavailableFavoritesPreferenceRepositoryImpl(
    private val dataSource: UnavailableFavoritesPreferenceDataSource
) :
    UnavailableFavoritesPreferenceRepository {
    override fun saveUnavailableFavorites(ids: Set<String>) {
        dataSource.saveUnavailableFavorites(ids)
    }

    override fun getUnavailableFavorites(): Set<String> {
        return dataSource.getUnavailableFavorites()
    }

    override fun getCurrentFavoriteSession(): String {
        return dataSource.getCurrentFavoriteSession()
    }

    /**
     * Returns the data source's Unit result. It has the same effect as a plain call.
     */
    override fun clearCurrentFavoriteItems() {
        return dataSource.clearCurrentFavoriteItems()
    }
    override fun saveBannerVisibility(isBanner: Boolean) {
        dataSource.saveBannerVisibility(isBanner)
    }
    override fun getBannerVisibility(): Boolean {
        return dataSource.getBannerVisibility()
    }
}

/*
 * Repository-level mirror of the data source contract, which FavoritesUseCase uses for the same
 * local favorites state.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences

interface UnavailableFavoritesPreferenceRepository {
    fun saveUnavailableFavorites(ids: Set<String>)
    fun getUnavailableFavorites(): Set<String>
    fun getCurrentFavoriteSession(): String
    fun clearCurrentFavoriteItems()
    fun saveBannerVisibility(isBanner: Boolean)
    fun getBannerVisibility(): Boolean
}

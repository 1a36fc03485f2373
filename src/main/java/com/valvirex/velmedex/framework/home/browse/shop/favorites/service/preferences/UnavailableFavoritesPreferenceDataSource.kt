/*
 * Contract for local storage of unavailable favorite ids, banner visibility and session value,
 * backed here by SharedPreferences.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences

interface UnavailableFavoritesPreferenceDataSource {
    fun saveUnavailableFavorites(ids: Set<String>)
    fun getUnavailableFavorites(): Set<String>
    fun getCurrentFavoriteSession(): String
    fun clearCurrentFavoriteItems()
    fun saveBannerVisibility(isBanner: Boolean)
    fun getBannerVisibility(): Boolean
}

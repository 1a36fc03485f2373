/*
 * Synchronous store for a lean favorites list of product id strings: save, read and reset.
 */
package com.valvirex.velmedex.domain.home.browse.shop.favorites

interface LeanFavoritesPreferenceRepository {
    fun saveLeanFavorites(
        leanFavorites: List<String>,
        productIdToRemove: String?
    )

    fun getLeanFavorites(): List<String>?

    fun resetLeanFavorites()
}

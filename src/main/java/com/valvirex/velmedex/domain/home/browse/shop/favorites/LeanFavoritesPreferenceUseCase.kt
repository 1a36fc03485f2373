/*
 * Passes lean favorites reads, saves and resets straight to LeanFavoritesPreferenceRepository and
 * adds no logic, so any handling of productIdToRemove lives in the repository implementation.
 */
package com.valvirex.velmedex.domain.home.browse.shop.favorites

class LeanFavoritesPreferenceUseCase(
    private val repository: LeanFavoritesPreferenceRepository
) {
    fun getLeanFavorites(): List<String>? {
        return repository.getLeanFavorites()
    }

    fun saveLeanFavorites(
        leanFavorites: List<String>,
        productIdToRemove: String?
    ) {
        repository.saveLeanFavorites(leanFavorites, productIdToRemove)
    }

    fun resetLeanFavorites() {
        repository.resetLeanFavorites()
    }
}

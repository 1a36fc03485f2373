package com.valvirex.velmedex.data.preferences

/**
 * Interface to manage lean product favorites stored as sku set in Shared Preferences.
 */
interface LeanFavoritesPreferencesDataSource {

    /**
     * Retrieves the list of lean favorite items.
     *
     * @return A list of skus representing the lean favorite items.
     */
    fun getLeanFavorites(): List<String>?

    /**
     * Saves a sku to the lean favorites list.
     *
     * @param leanFavorites A list of lean favorite items to save.
     * @param productIdToRemove A sku to remove from the list while saving.
     */
    fun saveLeanFavorites(leanFavorites: List<String>, productIdToRemove: String? = null)

    /**
     * Resets the lean favorites list by removing all stored data.
     */
    fun resetLeanFavorites()
}

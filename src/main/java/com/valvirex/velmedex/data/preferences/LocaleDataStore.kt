package com.valvirex.velmedex.data.preferences

import kotlinx.coroutines.flow.Flow

/**
 *  Representation of the localization in Velmedex
 */
interface LocaleDataStore {

    /**
     * This function saves the current locale into the data store.
     * @param locale The locale to be saved into the data store.
     */
    suspend fun saveLocale(locale: String)

    /**
     * This function retrieves the saved locale from the data store.
     * @return The saved locale as a Flow of [String], or null if no locale was saved.
     */
    val localeFlow: Flow<String?>

    /**
     * This function retrieves the saved locale from the data store.
     * @return The saved locale as a String, or null if no locale was saved.
     */
    suspend fun getSavedLocale(): String?

    /**
     * Extracts the country code from a given locale string.
     * The locale must be in the format "language-country" (e.g., "en-US").
     * @return The country code (e.g., "US" from "en-US").
     */
    suspend fun getCountryCode(): String
}

/*
 * Keeps the user's locale string in a Preferences DataStore under a single key. It exposes the
 * value as a flow, a one-shot read and a derived country code. Every read goes through localeFlow,
 * so all of them share its fallback value.
 */
package com.valvirex.velmedex.framework.preferences.dataStore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.valvirex.velmedex.data.preferences.LocaleDataStore
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class LocaleDataStoreImpl(
    private val context: Context
) : LocaleDataStore {

    // Falls back to the US locale when nothing has been saved yet
    override val localeFlow: Flow<String> = context.dataStore.data.map { prefs ->
        prefs[LOCALE_KEY] ?: defaultLocale
    }

    /**
     * The DataStore edit runs as a single atomic write, and collectors of localeFlow then receive
     * the new value.
     */
    override suspend fun saveLocale(locale: String) {
        context.dataStore.edit { prefs ->
            prefs[LOCALE_KEY] = locale
        }
    }

    override suspend fun getSavedLocale(): String = localeFlow.first()

    /**
     * Takes the text after the first underscore, so "en_US" gives "US". A value with no underscore
     * comes back whole.
     */
    override suspend fun getCountryCode(): String = getSavedLocale().substringAfter("_")

    /**
     * This is a getter, not a stored field, so localeFlow, which is initialised above it, still
     * reads "en_US" rather than null.
     */
    private val defaultLocale: String
        get() = Locale.US.toString()

    companion object {
        private val LOCALE_KEY = stringPreferencesKey("locale")
    }

}

/*
 * Keeps favorites state in a private SharedPreferences file: a set of unavailable ids, a banner
 * flag and a session string. The getters return fixed defaults when a key is absent. The clear
 * method wipes every key in the file at once.
 */
package com.valvirex.velmedex.framework.home.browse.shop.favorites.service.preferences

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.common.utils.preferences.StringArrayPreference
import kotlin.collections.emptySet

private const val PREFERENCE_NAME = "FAVORITES_UNAVAILABLE"
private const val UN_AVAILABLE_KEY = "UNAVAILABLE_IDS"
private const val SESSION_AVAILABLE_KEY = "SESSION_AVAILABLE_KEY"
private const val IS_BANNER_AVAILABLE = "BANNER_AVAILABLE"
private const val EMPTY_STRING = ""

class UnavailableFavoritesPreference(context: Context) :
    UnavailableFavoritesPreferenceDataSource,
    StringArrayPreference {

    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    override fun saveUnavailableFavorites(ids: Set<String>) {
        preferences.edit().putStringSet(UN_AVAILABLE_KEY, ids).apply()
    }

    /**
     * Returns an empty set when nothing was saved. Per SharedPreferences rules, callers must not
     * modify the returned set.
     */
    override fun getUnavailableFavorites(): Set<String> {
        return preferences.getStringSet(UN_AVAILABLE_KEY, emptySet())
    }
    override fun getCurrentFavoriteSession(): String {
        // The Elvis fallback keeps the non-null String contract even if the stored value comes
        // back null.
        return preferences.getString(SESSION_AVAILABLE_KEY, EMPTY_STRING) ?: EMPTY_STRING
    }

    override fun clearCurrentFavoriteItems() {
        // commit writes synchronously, unlike the apply calls in the setters. clear removes all
        // keys in this file, including the banner flag, which then reads as false.
        preferences.edit().clear().commit()
    }

    override fun saveBannerVisibility(isBanner: Boolean) {
        preferences.edit().putBoolean(IS_BANNER_AVAILABLE, isBanner).apply()
    }

    override fun getBannerVisibility(): Boolean {
        // The banner counts as not visible until saveBannerVisibility(true) is called.
        return preferences.getBoolean(IS_BANNER_AVAILABLE, false)
    }
}

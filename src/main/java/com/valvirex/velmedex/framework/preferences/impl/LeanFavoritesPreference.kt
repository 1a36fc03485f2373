/*
 * Keeps lean favourites as a string set in a private preferences file. Saving reads the current
 * set, merges in new IDs, removes at most one ID, and writes the result back.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import com.valvirex.velmedex.data.preferences.LeanFavoritesPreferencesDataSource
import java.util.stream.Collectors

internal class LeanFavoritesPreference(context: Context) :
    LeanFavoritesPreferencesDataSource {

    private val preferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null if the key was never written, and an empty list after a reset. Order is not
     * preserved because the values are stored as a set.
     */
    override fun getLeanFavorites(): List<String>? =
        preferences.getStringSet(LEAN_FAVORITES_PREF_KEY, null)
            ?.stream()
            ?.collect(Collectors.toList())

    /**
     * Example: stored {a, b}, with leanFavorites [b, c] and productIdToRemove "a", is written back
     * as {b, c}. Duplicates collapse when the list becomes a set.
     */
    override fun saveLeanFavorites(leanFavorites: List<String>, productIdToRemove: String?) {
        val favorites = getLeanFavorites()?.toMutableList() ?: mutableListOf()
        favorites.addAll(leanFavorites)
        favorites.distinct()
        productIdToRemove?.run {
            favorites.removeIf {
                it == this
            }
        }

        preferences
            .edit()
            .putStringSet(LEAN_FAVORITES_PREF_KEY, favorites.stream().collect(Collectors.toSet()))
            .apply()
    }

    /**
     * Writes an empty set rather than removing the key, so getLeanFavorites then returns an empty
     * list, not null.
     */
    override fun resetLeanFavorites() {
        preferences
            .edit()
            .putStringSet(LEAN_FAVORITES_PREF_KEY, emptySet())
            .apply()
    }
}

private const val PREFERENCE_NAME = "LEAN_FAVORITES_PREFERENCE"
private const val LEAN_FAVORITES_PREF_KEY = "LEAN_FAVORITES"

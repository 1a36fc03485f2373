package app.prefs

import android.content.Context
import appprefs.LeanFavoritesPreferences
import ek0.s_2
import java.util.stream.Collectors

/**
 * Offline shared preference implementation for lean favorites.
 */
class LeanFavoritesPrefs(context: Context) : LeanFavoritesPreferences {
    private val prefs =
        context.getSharedPreferences("LEAN_FAVORITES_PREFERENCE", Context.MODE_PRIVATE)

    /**
     * Null only when the key was never written; after clearFavorites this returns an empty list.
     */
    override fun getFavorites(): List<String>? {
        val favorites = prefs.getStringSet("LEAN_FAVORITES", null)
        return favorites?.stream()?.collect(Collectors.toList())
    }

    /**
     * Keeps the key with an empty set instead of removing it.
     */
    override fun clearFavorites() {
        prefs.edit().putStringSet("LEAN_FAVORITES", setOf())
            .apply()
    }

    /**
     * Creates a unioned set of the resultant collection which is the
     * existing lean favorites set along with the addition of the new items.
     * @param productIdToRemove a product id to remove from the result, if any.
     */
    override fun updateFavorites(leanFavorites: List<String>, productIdToRemove: String?) {
        // Preserve the latest version of the favorites state
        val existingFavorites = getFavorites()?.toMutableList() ?: mutableListOf()

        existingFavorites.addAll(leanFavorites)
        s_2.f0(existingFavorites)

        // Removal runs after the merge, so the id is dropped even if leanFavorites contains it.
        if (productIdToRemove != null) {
            existingFavorites.removeIf { it == productIdToRemove }
        }

        // Converting to a set drops duplicates from the merged list.
        prefs.edit()
            .putStringSet("LEAN_FAVORITES", existingFavorites.stream().collect(Collectors.toSet()))
            .apply()
    }
}

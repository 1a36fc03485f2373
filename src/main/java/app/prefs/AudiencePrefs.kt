/*
 * Stores the audience in the default shared preferences under AMS_AUDIENCE as a string set,
 * converting between List and Set on each call.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import java.util.stream.Collectors

/**
 * Preferences for the AMS audience.
 */
class AudiencePrefs(context: Context) {
    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val prefs =
        context.getSharedPreferences("AMS_AUDIENCE_PREFERENCE", Context.MODE_PRIVATE)

    fun getAudience(): List<String>? {
        // Passing null as the default means a missing key yields null rather than an empty list.
        val audience = defaultPrefs.getStringSet("AMS_AUDIENCE", null)
        // The list order follows the stored set's iteration, not the order given to setAudience.
        return audience?.stream()?.collect(Collectors.toList())
    }

    fun setAudience(audience: List<String>) {
        // Collecting into a set drops duplicates, so setting [a, a, b] reads back as two entries.
        defaultPrefs.edit()
            .putStringSet("AMS_AUDIENCE", audience.stream().collect(Collectors.toSet()))
            .apply()
    }
}

/*
 * Reports the feature flag from the default shared preferences. The key comes from the
 * feature_flag string resource, so the stored key tracks that resource's text.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import appprefs.FeatureFlagPreferences
import config.R
import storage.prefs.BooleanPrefsProvider

class FeaturePrefs(private val context: Context) : FeatureFlagPreferences, BooleanPrefsProvider {
    override val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    override val isFlagEnabled: Boolean
        get() {
            // The key is resolved from resources on every read rather than cached.
            val key = context.getString(R.string.feature_flag)
            // Reports false when the key has never been set.
            return preferences.getBoolean(key, false)
        }
}

/*
 * Gives BooleanPrefsProvider the private SHOW_UUID_PREF store. No reads or writes are declared
 * here, so any boolean access goes through what that interface provides.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import storage.prefs.BooleanPrefsProvider

/**
 * Preferences for showing a UUID.
 */
class ShowUuidPrefs(private val context: Context) : BooleanPrefsProvider {
    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    override val preferences: SharedPreferences = context.getSharedPreferences(
        "SHOW_UUID_PREF",
        Context.MODE_PRIVATE
    )
}

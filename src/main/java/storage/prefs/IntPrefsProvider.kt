/*
 * Default int read and write methods over an implementer-supplied SharedPreferences, with each
 * write committed in its own edit block.
 */
package storage.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

interface IntPrefsProvider {
    val preferences: SharedPreferences

    fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    fun putInt(key: String, value: Int) {
        preferences.edit { putInt(key, value) }
    }
}

/*
 * Default methods let an implementer supply only the SharedPreferences and get boolean and string
 * reads and writes. Each write runs in its own edit block, which applies by default.
 */
package storage.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

interface BooleanPrefsProvider {
    val preferences: SharedPreferences

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    fun getString(key: String, defaultValue: String): String? {
        return preferences.getString(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit { putBoolean(key, value) }
    }

    fun putString(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }
}

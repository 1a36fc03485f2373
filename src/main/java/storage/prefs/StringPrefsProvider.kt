/*
 * Default string read, write, contains and remove methods over an implementer-supplied
 * SharedPreferences. Each change runs in its own edit block.
 */
package storage.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

interface StringPrefsProvider {
    val preferences: SharedPreferences

    fun getString(
        key: String,
        defaultValue: String?,
    ): String? {
        // A null defaultValue makes this return null when the key is absent.
        return preferences.getString(key, defaultValue)
    }

    fun putString(
        key: String,
        value: String,
    ) {
        preferences.edit { putString(key, value) }
    }

    fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    fun remove(key: String) {
        preferences.edit { remove(key) }
    }
}

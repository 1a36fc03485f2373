/*
 * Supplies default string read, write and remove operations over SharedPreferences; each returns
 * null and does nothing when getPreferences yields null.
 */
package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit

interface PreferencesProvider {
    fun getPreferences(): SharedPreferences?

    fun getString(key: String, defaultValue: String?): String? {
        return getPreferences()?.getString(key, defaultValue)
    }

    fun putString(key: String, value: String): Unit? {
        // A non-null Unit only shows that preferences existed, not that the edit has reached
        // storage.
        return getPreferences()?.edit { putString(key, value) }
    }

    fun removeKey(key: String): Unit? {
        return getPreferences()?.edit { remove(key) }
    }
}

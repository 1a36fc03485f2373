/*
 * Stores long, string and string-set values in one private SharedPreferences file. The file is
 * looked up from the context on every call rather than cached. Writes use apply(), which updates
 * the in-memory store at once and writes to disk asynchronously without reporting failure.
 */
package app.android.helpers

import android.content.Context

class RoktPreferences(private val context: Context) {
    private val SHARED_PREF_NAME = "com.raltetia.roktsdk"

    /**
     * A missing key returns defaultValue, which is 0 unless given. A key stored with another type
     * makes getLong throw ClassCastException.
     */
    fun readLong(key: String, defaultValue: Long = 0L): Long {
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getLong(key, defaultValue)
    }

    fun readString(key: String, defaultValue: String? = null): String? {
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(key, defaultValue)
    }

    fun readStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String> {
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // getStringSet is declared to return a nullable set, so the elvis keeps this result
        // non-null.
        return preferences.getStringSet(key, defaultValue) ?: emptySet()
    }

    fun removeKey(key: String) {
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        // Removing a key that is not present changes nothing.
        preferences.edit().remove(key).apply()
    }

    fun writeLong(key: String, value: Long) {
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        preferences.edit().putLong(key, value).apply()
    }

    fun writeString(key: String, value: String) {
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        preferences.edit().putString(key, value).apply()
    }

    fun writeStringSet(key: String, value: Set<String>) {
        val preferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
        preferences.edit().putStringSet(key, value).apply()
    }
}

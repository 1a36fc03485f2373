/*
 * Adds one string to a string set stored in SharedPreferences. The current set is read, a copy is
 * extended and the result is written back.
 */
package storage.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

interface StringSetPrefsProvider {
    val preferences: SharedPreferences

    fun getStringSet(
        key: String,
        defaultValue: Set<String>,
    ): Set<String>? {
        return preferences.getStringSet(key, defaultValue)
    }

    fun addToStringSet(
        key: String,
        value: String,
    ) {
        val existingSet = preferences.getStringSet(key, emptySet())
        if (existingSet != null && existingSet.isNotEmpty()) {
            // The set from getStringSet must not be modified, so a copy is changed instead. For
            // example, {"a"} plus "b" becomes {"a","b"}, and adding "a" again leaves it unchanged.
            val newSet = existingSet.toMutableSet()
            newSet.add(value)
            preferences.edit { putStringSet(key, newSet) }
        } else {
            // If the key is missing or its set is empty, a set holding only the new value is
            // written.
            preferences.edit { putStringSet(key, setOf(value)) }
        }
    }
}

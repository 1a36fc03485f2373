/*
 * Treats the string set under one key as a collection that grows one value at a time.
 */
package com.valvirex.common.utils.preferences

import android.content.SharedPreferences

interface StringArrayPreference {
    val preferences: SharedPreferences

    fun put(
        key: String,
        value: String,
    ) {
        // Works on a copy because the set returned by getStringSet must not be modified in place;
        // the copy is then written back.
        val set = preferences.getStringSet(key, emptySet())?.toMutableSet()
        // Adding to a set behaves like a set, so adding "a" to {"a"} leaves {"a"}.
        if (!set.isNullOrEmpty()) {
            set.add(value)
            with(preferences.edit()) {
                putStringSet(key, set)
                apply()
            }
        } else {
            // An absent or empty stored set is replaced by a one-element set.
            with(preferences.edit()) {
                putStringSet(key, setOf(value))
                apply()
            }
        }
    }

    fun get(
        key: String,
        defaultValue: Set<String>,
    ) = preferences.getStringSet(key, defaultValue)

    fun remove(key: String) {
        with(preferences.edit()) {
            remove(key)
            apply()
        }
    }

    /**
     * Checks whether the key exists, not whether a value is in the set.
     */
    operator fun contains(key: String) = preferences.contains(key)
}

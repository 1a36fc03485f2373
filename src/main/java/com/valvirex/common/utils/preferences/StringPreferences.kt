/*
 * Plain string storage over the implementer's SharedPreferences. contains lets callers write `key
 * in prefs`.
 */
package com.valvirex.common.utils.preferences

import android.content.SharedPreferences

interface StringPreferences {
    val preferences: SharedPreferences

    fun put(
        key: String,
        value: String,
    ) {
        with(preferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    /**
     * A null default lets callers tell a missing key apart from a stored value.
     */
    fun get(
        key: String,
        defaultValue: String?,
    ) = preferences.getString(key, defaultValue)

    fun remove(key: String) {
        with(preferences.edit()) {
            remove(key)
            apply()
        }
    }

    operator fun contains(key: String) = preferences.contains(key)
}

/*
 * Gives any implementer that owns a SharedPreferences boolean and plain string helpers. Writes use
 * apply, so they persist asynchronously while reads see the in-memory value at once.
 */
package com.valvirex.common.utils.preferences

import android.content.SharedPreferences

interface BooleanPreferences {
    val preferences: SharedPreferences

    fun put(
        key: String,
        value: Boolean,
    ) {
        with(preferences.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    fun get(
        key: String,
        defaultValue: Boolean,
    ) = preferences.getBoolean(key, defaultValue)

    // For simply setting/getting plain text strings
    fun putString(
        key: String,
        value: String,
    ) {
        with(preferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    fun getString(
        key: String,
        defaultValue: String,
    ) = preferences.getString(key, defaultValue)
}

/*
 * Adds int storage over the implementer's SharedPreferences: putInt persists with apply, and
 * getInt returns defaultValue for a missing key.
 */
package com.valvirex.common.utils.preferences

import android.content.SharedPreferences

interface IntPreferences {
    val preferences: SharedPreferences

    fun putInt(
        key: String,
        value: Int,
    ) {
        with(preferences.edit()) {
            putInt(key, value)
            apply()
        }
    }

    fun getInt(
        key: String,
        defaultValue: Int,
    ) = preferences.getInt(key, defaultValue)
}

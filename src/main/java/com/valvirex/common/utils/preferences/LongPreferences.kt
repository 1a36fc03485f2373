/*
 * Adds long storage over the implementer's SharedPreferences: put persists with apply, and get
 * returns defaultValue for a missing key.
 */
package com.valvirex.common.utils.preferences

import android.content.SharedPreferences

interface LongPreferences {
    val preferences: SharedPreferences

    fun put(
        key: String,
        value: Long,
    ) {
        with(preferences.edit()) {
            putLong(key, value)
            apply()
        }
    }

    fun get(
        key: String,
        defaultValue: Long,
    ) = preferences.getLong(key, defaultValue)
}

/*
 * Adds typed put, get, remove and contains helpers to an optional SharedPreferences. When
 * preferences is null, writes do nothing and return null. Writes use the core-ktx edit block,
 * which applies changes asynchronously by default.
 */
package com.valvirex.velmedex.framework.preferences

import android.content.SharedPreferences
import androidx.core.content.edit

interface UserPreferences {
    val preferences: SharedPreferences?

    fun put(key: String, value: String) = preferences?.edit {
        putString(key, value)
    }

    fun put(key: String, value: Boolean) = preferences?.edit {
        putBoolean(key, value)
    }

    fun get(key: String, defaultValue: String? = null): String? =
        preferences?.getString(key, defaultValue)

    /**
     * With no SharedPreferences this returns false, not defaultValue.
     */
    fun get(key: String, defaultValue: Boolean = false): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: false

    fun remove(key: String) = preferences?.edit {
        remove(key)
    }

    fun contains(key: String) = preferences?.contains(key)
}

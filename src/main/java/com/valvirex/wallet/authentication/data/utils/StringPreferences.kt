/*
 * Provides default string read, write and remove methods over an optional SharedPreferences. While
 * preferences is null, every call does nothing and returns null.
 */
package com.valvirex.wallet.authentication.data.utils

import android.content.SharedPreferences
import androidx.core.content.edit

internal interface StringPreferences {
    val preferences: SharedPreferences?

    fun put(key: String, value: String) =
        preferences?.edit {
            // The edit block applies the change without committing synchronously, so put returns
            // Unit or null rather than a success flag.
            putString(key, value)
        }

    operator fun get(key: String, defaultValue: String? = null): String? =
        preferences?.getString(key, defaultValue)

    fun remove(key: String) =
        preferences?.edit {
            remove(key)
        }

    fun contains(key: String): Boolean? = preferences?.contains(key)
}

/*
 * Plain string reads and writes on a SharedPreferences that may be missing; every call is a no-op
 * (or reads null) while preferences is null.
 */
package com.valvirex.wallet.barclays.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit

interface StringPreferences {
    val preferences: SharedPreferences?

    fun put(key: String, value: String) {
        preferences?.edit {
            putString(key, value)
        }
    }

    fun get(key: String, defaultValue: String? = null): String? =
        preferences?.getString(key, defaultValue)

    fun remove(key: String) {
        preferences?.edit {
            remove(key)
        }
    }
}

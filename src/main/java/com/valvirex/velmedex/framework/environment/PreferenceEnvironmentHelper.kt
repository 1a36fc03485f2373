/*
 * Reads values from the default shared preferences, giving null when the context is null or when
 * nothing is stored under the key.
 */
package com.valvirex.velmedex.framework.environment

import android.content.Context
import androidx.preference.PreferenceManager

// Marks a missing int preference
private const val NO_VALUE = -1

class PreferenceEnvironmentHelper {

    fun getPreferenceStringValue(key: String, context: Context?): String? {
        return context?.let {
            PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)
        }
    }

    fun getPreferenceIntValue(key: String, context: Context?): Int? {
        return context?.let {
            // A stored value of exactly -1 cannot be told apart from a missing key, so it also
            // comes back as null.
            PreferenceManager.getDefaultSharedPreferences(context).getInt(key, NO_VALUE).let {
                if (it != NO_VALUE) it else null
            }
        }
    }
}

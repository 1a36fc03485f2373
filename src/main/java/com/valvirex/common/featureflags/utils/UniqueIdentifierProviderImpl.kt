/*
 * Supplies a persistent unique identifier, keeping a random UUID in a private SharedPreferences
 * file through the StringPreferences get and put methods.
 */
package com.valvirex.common.featureflags.utils

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.common.utils.preferences.StringPreferences
import java.util.UUID

private const val PREFERENCE_NAME = "UNIQUE_ID_PREF"

private const val UNIQUE_ID_KEY = "UNIQUE_ID"

internal class UniqueIdentifierProviderImpl(applicationContext: Context): UniqueIdentifierProvider, StringPreferences {

    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * A missing or empty stored value triggers a new random UUID. That UUID is saved before it is
     * returned, so later calls read back the same string.
     */
    override fun getUUID(): String = get(UNIQUE_ID_KEY, null)?.takeIf { it.isNotEmpty() } ?: run {
        UUID.randomUUID().toString().also {
            put(UNIQUE_ID_KEY, it)
        }
    }
}

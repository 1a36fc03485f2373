/*
 * Supplies a random UUID created on the first request and stored under UNIQUE_ID_KEY through the
 * string preference helpers, so later calls return the stored string instead of a new one.
 */
package com.valvirex.velmedex.framework.utils

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.domain.utils.UniqueIdentifierProvider
import com.valvirex.common.utils.preferences.StringPreferences
import java.util.UUID

private const val UNIQUE_ID_KEY = "UNIQUE_ID"
private const val PREFERENCE_NAME = "UNIQUE_ID_PREF"

class UniqueIdentifierProviderImpl(
    applicationContext: Context
) : UniqueIdentifierProvider, StringPreferences {
    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE
    )

    override fun getUUID(): String {
        // A missing entry and an empty stored string are treated alike, so both lead to a fresh
        // UUID.
        val uuid = get(UNIQUE_ID_KEY, null) ?: ""

        if (uuid.isEmpty()) {
            val newUUID = UUID.randomUUID().toString()
            put(
                key = UNIQUE_ID_KEY,
                value = newUUID
            )
            return newUUID
        }

        return uuid
    }
}

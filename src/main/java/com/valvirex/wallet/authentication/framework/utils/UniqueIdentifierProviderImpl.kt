/*
 * Gives the app one random UUID string that lasts across launches: the first getUUID call creates
 * it and stores it in a private SharedPreferences file, and later calls read it back.
 */
package com.valvirex.wallet.authentication.framework.utils

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.wallet.authentication.data.utils.StringPreferences
import com.valvirex.wallet.authentication.domain.utils.UniqueIdentifierProvider
import java.util.UUID

class UniqueIdentifierProviderImpl(applicationContext: Context) :
    UniqueIdentifierProvider,
    StringPreferences {

    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        UNIQUE_ID_PREFERENCE_NAME, Context.MODE_PRIVATE,
    )

    override fun getUUID(): String {
        var uniqueIdentifier = get(UNIQUE_ID_KEY, null)

        // A missing value and an empty one both lead to a fresh UUID, so an empty string is never
        // returned.
        if (uniqueIdentifier.isNullOrEmpty()) {
            uniqueIdentifier = UUID.randomUUID().toString()
            put(UNIQUE_ID_KEY, uniqueIdentifier)
        }

        return uniqueIdentifier
    }
}

private const val UNIQUE_ID_PREFERENCE_NAME = "UNIQUE_ID_PREF"

private const val UNIQUE_ID_KEY = "UNIQUE_ID"

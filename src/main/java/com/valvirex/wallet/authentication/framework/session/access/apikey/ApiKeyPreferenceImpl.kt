/*
 * Stores and reads back a single API key through secure string preferences; both methods share one
 * fixed entry name, so every save overwrites the previously stored key.
 */
package com.valvirex.wallet.authentication.framework.session.access.apikey

import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeyPreference
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences

private const val API_KEY_KEY = "API_KEY"

class ApiKeyPreferenceImpl(private val securePreferences: SecureStringPreferences) : ApiKeyPreference {

    override suspend fun saveApiKey(key: String) {
        securePreferences.putSecure(API_KEY_KEY, key)
    }

    override suspend fun getApiKey(): String? = securePreferences.getSecure(API_KEY_KEY)
}

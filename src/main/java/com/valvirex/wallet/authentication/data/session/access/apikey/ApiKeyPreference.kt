/*
 * Suspending storage for a single API key, saved and read back.
 */
package com.valvirex.wallet.authentication.data.session.access.apikey

interface ApiKeyPreference {
    suspend fun saveApiKey(key: String)

    suspend fun getApiKey(): String?
}

/*
 * Provides anonymous, guest and authenticated API keys and suspending storage for one saved key.
 */
package com.valvirex.wallet.authentication.data.session.access.apikey

interface ApiKeysDataSource {

    fun getAnonymousApiKey(): String

    fun getGuestApiKey(): String

    fun getAuthenticatedApiKey(): String

    suspend fun saveApiKey(apiKey: String)

    suspend fun getSavedApiKey(): String?
}

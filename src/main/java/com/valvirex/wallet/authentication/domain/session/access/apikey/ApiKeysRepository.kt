/*
 * Provides three fixed API keys and suspending access to one saved key, which may be null.
 */
package com.valvirex.wallet.authentication.domain.session.access.apikey

interface ApiKeysRepository {
    val guestApiKey: String
    val anonymousApiKey: String
    val authenticatedApiKey: String
    suspend fun getSavedApiKey(): String?
    suspend fun saveApiKey(key: String)
}

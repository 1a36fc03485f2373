/*
 * Fulfils ApiKeysRepository by forwarding every call unchanged to ApiKeysDataSource, adding no
 * caching, checks or error handling. The save and saved-key methods suspend because the data
 * source's methods do.
 */
package com.valvirex.wallet.authentication.data.session.access.apikey

import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeysRepository

class ApiKeysRepositoryImpl(private val apiKeysDataSource: ApiKeysDataSource) : ApiKeysRepository {
    override val anonymousApiKey: String get() {
        return apiKeysDataSource.getAnonymousApiKey()
    }

    override val guestApiKey: String get() {
        return apiKeysDataSource.getGuestApiKey()
    }

    override val authenticatedApiKey: String get() {
        return apiKeysDataSource.getAuthenticatedApiKey()
    }

    override suspend fun saveApiKey(key: String) {
        apiKeysDataSource.saveApiKey(key)
    }

    override suspend fun getSavedApiKey(): String? {
        return apiKeysDataSource.getSavedApiKey()
    }
}

/*
 * Fulfils ApiKeysRepository by forwarding every call unchanged to ApiKeysDataSource, adding no
 * caching, checks or error handling. The save and saved-key methods suspend because the data
 * source's methods do.
 */
package com.valvirex.wallet.authentication.data.session.access.apikey

import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeysRepository

class ApiKeysRepositoryImpl(private val apiKeysDataSource: ApiKeysDataSource) : ApiKeysRepository {
    override fun getAnonymousApiKey(): String {
        return apiKeysDataSource.getAnonymousApiKey()
    }

    override fun getGuestApiKey(): String {
        return apiKeysDataSource.getGuestApiKey()
    }

    override fun getAuthenticatedApiKey(): String {
        return apiKeysDataSource.getAuthenticatedApiKey()
    }

    override suspend fun saveApiKey(key: String) {
        apiKeysDataSource.saveApiKey(key)
    }

    override suspend fun getSavedApiKey(): String {
        return apiKeysDataSource.getSavedApiKey()
    }
}

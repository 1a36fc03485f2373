/*
 * Adapts an ApiKeyProvider to ApiKeyStore: writes go to registerKey, and each getter reads the
 * matching provider property on every call without caching.
 */
package app.apikeys

import app.keystore.ApiKeyStore

class ApiKeysRepository(
    private val apiKeysDataSource: ApiKeyProvider,
) : ApiKeyStore {

    override suspend fun write(key: String) {
        apiKeysDataSource.registerKey(key)
    }

    override fun getPrimaryKey(): String {
        return apiKeysDataSource.primaryKey
    }

    override fun getSecondaryKey(): String {
        return apiKeysDataSource.secondaryKey
    }

    override fun getFallbackKey(): String {
        return apiKeysDataSource.fallbackKey
    }

}

package com.valvirex.velmedex.domain.session.profile.access.apikey

/**
 * An interface for a repository that saves the api key into the storage
 */
interface LoggedInApiKeyRepository {

    /**
     * Save the api key into the storage
     * @param key api key
     */
    fun saveApiKey(key: String)
}

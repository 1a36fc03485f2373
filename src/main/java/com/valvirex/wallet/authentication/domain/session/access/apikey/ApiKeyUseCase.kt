/*
 * Picks one of the repository's three API keys from an authentication type. It can return that key
 * or persist it as the saved key, which is read back separately.
 */
package com.valvirex.wallet.authentication.domain.session.access.apikey

import com.valvirex.wallet.authentication.domain.utils.AuthenticationType

class ApiKeyUseCase(
    private val apiKeysRepository: ApiKeysRepository
) {
    fun getApiKeyByType(authType: AuthenticationType): String {
        // GUEST and AUTHENTICATED get their own keys, and every other type falls back to the
        // anonymous key.
        return when (authType) {
            AuthenticationType.GUEST -> apiKeysRepository.guestApiKey
            AuthenticationType.AUTHENTICATED -> apiKeysRepository.authenticatedApiKey
            else -> apiKeysRepository.anonymousApiKey
        }
    }

    suspend fun saveApiKeyByAuthType(authType: AuthenticationType) {
        // This uses the same mapping as getApiKeyByType, so change both together.
        val apiKey = when (authType) {
            AuthenticationType.GUEST -> apiKeysRepository.guestApiKey
            AuthenticationType.AUTHENTICATED -> apiKeysRepository.authenticatedApiKey
            else -> apiKeysRepository.anonymousApiKey
        }
        apiKeysRepository.saveApiKey(apiKey)
    }

    suspend fun getSavedApiKey() = apiKeysRepository.getSavedApiKey()
}

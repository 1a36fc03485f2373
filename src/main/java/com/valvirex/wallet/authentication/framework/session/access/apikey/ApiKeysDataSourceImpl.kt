/*
 * Supplies a fixed API key for each access level (anonymous, guest and authenticated), chosen by
 * the injected environment, and passes a separately stored key through to the preference store.
 * The fixed keys never touch storage, while saveApiKey and getSavedApiKey only delegate to
 * ApiKeyPreference.
 */
package com.valvirex.wallet.authentication.framework.session.access.apikey

import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeyPreference
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeysDataSource
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment

class ApiKeysDataSourceImpl(
    private val authenticationEnvironment: AuthenticationEnvironment,
    private val apiKeyPreference: ApiKeyPreference
) : ApiKeysDataSource {

    /**
     * STAGE and TEST share one key. The when has no else branch, so a new environment type must be
     * added to all three methods before the code compiles.
     */
    override fun getAnonymousApiKey(): String = when (authenticationEnvironment) {
        is AuthenticationEnvironment.PRODUCTION -> "YOUR_ANONYMOUS_API_KEY_PROD"
        is AuthenticationEnvironment.STAGE, is AuthenticationEnvironment.TEST -> "YOUR_ANONYMOUS_API_KEY_UAT"
    }

    override fun getGuestApiKey(): String = when (authenticationEnvironment) {
        is AuthenticationEnvironment.PRODUCTION -> "YOUR_GUEST_API_KEY_PROD"
        is AuthenticationEnvironment.STAGE, is AuthenticationEnvironment.TEST -> "YOUR_GUEST_API_KEY_UAT"
    }

    override fun getAuthenticatedApiKey(): String = when (authenticationEnvironment) {
        is AuthenticationEnvironment.PRODUCTION -> "YOUR_AUTHENTICATED_API_KEY_PROD"
        is AuthenticationEnvironment.STAGE, is AuthenticationEnvironment.TEST -> "YOUR_AUTHENTICATED_API_KEY_UAT"
    }

    override suspend fun saveApiKey(apiKey: String) {
        apiKeyPreference.saveApiKey(apiKey)
    }

    override suspend fun getSavedApiKey(): String? {
        return apiKeyPreference.getApiKey()
    }
}

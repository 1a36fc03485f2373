/*
 * Builds an API-key lookup chain from secure storage and the given authentication environment,
 * then answers authentication-method-name queries through it. initialize must run before
 * getAuthenticationMethodName.
 */
package app.auth.config

import android.content.Context
import app.apikeys.ApiKeysRepository
import app.auth.SecureTokenStorage
import app.usecase.ApiKeyUseCase
import apikey.ApiKeyProvider
import apikey.SecureApiKeyPreference
import auth.domain.AuthenticationState2
import auth3.AuthenticationInitializer
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment

class ApiKeyManager : AuthenticationInitializer {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var apiKeyUseCase: ApiKeyUseCase

    override fun initialize(
        context: Context,
        authenticationEnvironment: AuthenticationEnvironment
    ) {
        // Each layer wraps the one before it: storage, preference, provider, repository, then use
        // case.
        val apiKeyPreference =
            SecureApiKeyPreference(SecureTokenStorage(context))
        val provider = ApiKeyProvider(authenticationEnvironment, apiKeyPreference)
        val repository = ApiKeysRepository(provider)
        apiKeyUseCase = ApiKeyUseCase(repository)
    }

    override fun getAuthenticationMethodName(authenticationType: AuthenticationState2): String {
        return apiKeyUseCase.getAuthenticationMethodName(authenticationType)
    }
}

/*
 * Builds the API key chain on init and then delegates lookups to it. init layers string
 * preferences, an API key preference, a data source bound to the environment and a repository into
 * one ApiKeyUseCase. Both getters forward to that use case.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context
import com.valvirex.wallet.authentication.app.config.gateway.services.ApiKeyServiceManager
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeyPreference
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeysDataSource
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeysRepositoryImpl
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeyUseCase
import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeysRepository
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeyPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeysDataSourceImpl
import com.valvirex.wallet.authentication.framework.utils.SecureStringPreferencesImpl

class ApiKeyServiceManagerImpl : ApiKeyServiceManager {

    /**
     * This is assigned only in init, so calling either getter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var apiKeyUseCase: ApiKeyUseCase

    /**
     * Calling init again rebuilds the whole chain and replaces the previous use case.
     */
    override fun init(context: Context, authenticationEnvironment: AuthenticationEnvironment) {

        // The context is used as given, unlike the cookie jar and local token services, which pass
        // applicationContext.
        val preferences: SecureStringPreferences = SecureStringPreferencesImpl(context)
        val preference: ApiKeyPreference = ApiKeyPreferenceImpl(preferences)
        // The data source receives both the environment and the stored preference, and the
        // repository reads only through it.
        val dataSources: ApiKeysDataSource = ApiKeysDataSourceImpl(authenticationEnvironment, preference)
        val repository: ApiKeysRepository = ApiKeysRepositoryImpl(dataSources)

        apiKeyUseCase = ApiKeyUseCase(repository)
    }

    override suspend fun getSavedApiKey(): String = apiKeyUseCase.getSavedApiKey().orEmpty()

    /**
     * Unlike getSavedApiKey, this lookup does not suspend and can be called from any thread
     * context.
     */
    override fun getApiKeyByType(authenticationType: AuthenticationType): String =
        apiKeyUseCase.getApiKeyByType(authenticationType)
}

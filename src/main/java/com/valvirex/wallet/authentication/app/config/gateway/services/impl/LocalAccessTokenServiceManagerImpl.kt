/*
 * Gives the module read and clear access to stored tokens. init chains string preferences on the
 * application context, an access token preference and a repository into one
 * LocalAccessTokenUseCase. Every getter and removeTokens forward straight to that use case, so
 * this class adds no logic or caching of its own.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context
import com.valvirex.wallet.authentication.app.config.gateway.services.LocalAccessTokenServiceManager
import com.valvirex.wallet.authentication.data.session.access.localAccessToken.AccessTokenPreference
import com.valvirex.wallet.authentication.data.session.access.localAccessToken.LocalAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenUseCase
import com.valvirex.wallet.authentication.framework.session.access.AccessTokenPreferenceImpl
import com.valvirex.wallet.authentication.framework.utils.SecureStringPreferencesImpl

class LocalAccessTokenServiceManagerImpl : LocalAccessTokenServiceManager {
    /**
     * This is assigned only in init. Any getter or removeTokens called earlier throws
     * UninitializedPropertyAccessException, since there is no isInitialized guard like the one in
     * the cookie jar service.
     */
    private lateinit var localAccessTokenUseCase: LocalAccessTokenUseCase

    override fun init(context: Context) {
        // Using applicationContext keeps the preferences from holding a short-lived context such
        // as an Activity.
        val preferences: SecureStringPreferences =
            SecureStringPreferencesImpl(context.applicationContext)
        val preference: AccessTokenPreference = AccessTokenPreferenceImpl(preferences)
        val repository: LocalAccessTokenRepository = LocalAccessTokenRepositoryImpl(preference)
        // Calling init again replaces the use case, and later calls read through the new chain.
        localAccessTokenUseCase = LocalAccessTokenUseCase(repository)
    }

    //  get tokens
    override fun getLocalAccessToken(): String = localAccessTokenUseCase.accessToken
    override fun getRefreshToken(): String = localAccessTokenUseCase.refreshToken
    override fun getTokenType(): String = localAccessTokenUseCase.tokenType
    override fun getCodeVerifier(): String = localAccessTokenUseCase.codeVerifier
    /**
     * The header string comes entirely from the use case, and nothing here adds the token type or
     * a prefix.
     */
    override fun getAuthorizationHeader(): String = localAccessTokenUseCase.authorizationHeader

    //  remove token
    override fun removeTokens() = localAccessTokenUseCase.removeTokens()
}

/*
 * Refreshes OAuth-style access tokens for three session kinds (authenticated, guest and
 * recognized) and reports whether the stored token has expired. Every refresh call returns a Flow
 * whose results are mapped into one shared RefreshTokenResponse or Error.Unknown shape.
 * Collaborators that need no configuration are built lazily on first use. init must run before any
 * other method, because the use cases and configs are lateinit. One local access token repository
 * is shared by all three use cases that store or read the token.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.provider.NetworkClientServiceLocatorProvider
import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager
import com.valvirex.wallet.authentication.data.challenge.CodeChallengeRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.UnauthenticatedAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.UnauthenticatedTokenMapper
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeysRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.localAccessToken.LocalAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.token.GetAuthenticatedAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.utils.Base64Encoder
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.domain.challenge.CodeChallengeRepository
import com.valvirex.wallet.authentication.domain.session.access.GetUnauthenticatedAccessTokenUseCase
import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeyUseCase
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenUseCase
import com.valvirex.wallet.authentication.domain.session.access.model.RefreshTokenResponse
import com.valvirex.wallet.authentication.domain.token.GetAuthenticatedTokenUseCase
import com.valvirex.wallet.authentication.domain.token.model.mapper.TokenInformationMapper
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import com.valvirex.wallet.authentication.framework.locator.AuthenticatedServiceLocator
import com.valvirex.wallet.authentication.framework.locator.GetServiceLocatorService
import com.valvirex.wallet.authentication.framework.locator.UnauthenticatedServiceLocator
import com.valvirex.wallet.authentication.framework.session.access.AccessTokenPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeyPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeysDataSourceImpl
import com.valvirex.wallet.authentication.framework.token.GetAuthenticatedAccessTokenDataSourceImpl
import com.valvirex.wallet.authentication.framework.utils.Base64AndroidEncoder
import com.valvirex.wallet.authentication.framework.utils.JwtSignInAndroidDecoder
import com.valvirex.wallet.authentication.framework.utils.SecureStringPreferencesImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Holds no token values itself; it wires use cases once in init and then delegates each call to
 * them.
 */
class RefreshTokenServiceManagerImpl: RefreshTokenServiceManager {

    private val base64Encoder: Base64Encoder by lazy {
        Base64AndroidEncoder()
    }

    /**
     * Depends on base64Encoder, so the first use of this property also creates the encoder.
     */
    private val codeChallengeRepository: CodeChallengeRepository by lazy {
        CodeChallengeRepositoryImpl(base64Encoder)
    }

    /**
     * The unchecked cast throws ClassCastException on first access if the provider's client does
     * not implement GetServiceLocatorService.
     */
    private val serviceLocatorService: GetServiceLocatorService by lazy {
        NetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetServiceLocatorService
    }

    private val authenticatedServiceLocator: AuthenticatedServiceLocator by lazy {
        serviceLocatorService.authenticatedServiceLocator
    }

    private val unauthenticatedServiceLocator: UnauthenticatedServiceLocator by lazy {
        serviceLocatorService.unauthenticatedServiceLocator
    }

    /**
     * Built from context, so it must not be touched before init assigns context; otherwise the
     * lateinit read throws UninitializedPropertyAccessException.
     */
    private val preferences: SecureStringPreferences by lazy {
        SecureStringPreferencesImpl(context.applicationContext)
    }

    /**
     * A single instance is passed to the authenticated, unauthenticated and local-token use cases,
     * so a token saved by either refresh path is what isAccessTokenExpired checks.
     */
    private val localAccessTokenRepository: LocalAccessTokenRepository by lazy {
        LocalAccessTokenRepositoryImpl(AccessTokenPreferenceImpl(preferences))
    }

    /**
     * All of these are set only in init (authConfig also in updateAuthConfig); reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var authConfig: AuthConfig
    private lateinit var unauthenticatedConfig: UnauthenticatedConfig
    private lateinit var context: Context
    private lateinit var getAuthenticatedTokenUseCase: GetAuthenticatedTokenUseCase
    private lateinit var getUnauthenticatedAccessTokenUseCase: GetUnauthenticatedAccessTokenUseCase
    private lateinit var localAccessTokenUseCase: LocalAccessTokenUseCase
    private lateinit var apiKeyUseCase: ApiKeyUseCase

    /**
     * Calling init again rebuilds the use cases, but the lazy properties keep the context and
     * service locators resolved on the first call.
     */
    override fun init(
        context: Context,
        authConfig: AuthConfig,
        unauthenticatedConfig: UnauthenticatedConfig,
        authenticationEnvironment: AuthenticationEnvironment,
    ) {
        this.authConfig = authConfig
        this.unauthenticatedConfig = unauthenticatedConfig
        // Must precede building getAuthenticatedTokenUseCase, which reaches
        // localAccessTokenRepository and, through it, preferences, which reads context.
        this.context = context
        getAuthenticatedTokenUseCase = GetAuthenticatedTokenUseCase(
            getAuthenticatedAccessTokenRepository = GetAuthenticatedAccessTokenRepositoryImpl(
                jwtDecoder = JwtSignInAndroidDecoder(),
                getAuthenticatedAccessTokenDataSource = GetAuthenticatedAccessTokenDataSourceImpl(
                    authenticatedServiceLocator.provideTokenService()
                )
            ),
            codeChallengeRepository = codeChallengeRepository,
            tokenInformationMapper = TokenInformationMapper(),
            localAccessTokenRepository = localAccessTokenRepository
        )
        getUnauthenticatedAccessTokenUseCase = GetUnauthenticatedAccessTokenUseCase(
            unauthAccessTokenRepository =
            UnauthenticatedAccessTokenRepositoryImpl(
                jwtDecoder = JwtSignInAndroidDecoder(),
                unauthTokenService = unauthenticatedServiceLocator.provideUnauthenticatedAccessTokenService(),
                unauthenticatedTokenMapper = UnauthenticatedTokenMapper()
            ),
            localAccessTokenRepository = localAccessTokenRepository
        )
        localAccessTokenUseCase = LocalAccessTokenUseCase(localAccessTokenRepository)
        // The API key preference gets its own SecureStringPreferencesImpl built from the passed
        // context rather than the lazy preferences instance.
        apiKeyUseCase = ApiKeyUseCase(
            ApiKeysRepositoryImpl(ApiKeysDataSourceImpl(
                authenticationEnvironment,
                ApiKeyPreferenceImpl(SecureStringPreferencesImpl(context))
            ))
        )
    }

    /**
     * authConfig fields are read when this method is called, so a config set through
     * updateAuthConfig applies to every later refresh.
     */
    override fun refreshAuthenticatedToken(): Flow<Result<RefreshTokenResponse, Error>> {
        return getAuthenticatedTokenUseCase.refreshAccessToken(
            authConfig.redirectUri,
            authConfig.clientId,
            authConfig.clientVersion
        ).map {
            // Each emission is translated one-to-one. Success copies the four token fields, and
            // every failure becomes Error.Unknown with the original code and throwable. If the
            // message is null, toString() yields the text "null".
            when (it) {
                is Success -> Success(
                    RefreshTokenResponse(
                        accessToken = it.value.accessToken,
                        refreshToken = it.value.refreshToken,
                        tokenType = it.value.tokenType,
                        idToken = it.value.idToken
                    )
                )
                is Failure -> Failure(
                    Error.Unknown(
                        message = it.reason.message.toString(),
                        errorCode = it.reason.errorCode,
                        throwable = it.reason.throwable
                    )
                )
            }
        }
    }

    /**
     * Guest and recognized refreshes differ only in which API key type is looked up; the key is
     * fetched each time this method is called.
     */
    override fun refreshGuestToken(): Flow<Result<RefreshTokenResponse, Error>> {
        return refreshUnauthenticatedToken(
            apiKeyUseCase.getApiKeyByType(AuthenticationType.GUEST)
        )
    }

    override fun refreshRecognizedToken(): Flow<Result<RefreshTokenResponse, Error>> {
        return refreshUnauthenticatedToken(
            apiKeyUseCase.getApiKeyByType(AuthenticationType.RECOGNIZED)
        )
    }

    /**
     * The API key takes the second argument slot, where the authenticated path passes clientId.
     * Redirect URI and client version come from unauthenticatedConfig, which updateAuthConfig
     * never changes.
     */
    private fun refreshUnauthenticatedToken(apiKeyTokenType: String): Flow<Result<RefreshTokenResponse, Error>> {
        return getUnauthenticatedAccessTokenUseCase.refreshAccessToken(
            unauthenticatedConfig.redirectUri,
            apiKeyTokenType,
            unauthenticatedConfig.clientVersion
        ).map {
            // Uses the same mapping as the authenticated path, so callers cannot tell from the
            // error type which flow failed.
            when (it) {
                is Success -> Success(
                    RefreshTokenResponse(
                        accessToken = it.value.accessToken,
                        refreshToken = it.value.refreshToken,
                        tokenType = it.value.tokenType,
                        idToken = it.value.idToken
                    )
                )
                is Failure -> Failure(
                    Error.Unknown(
                        message = it.reason.message.toString(),
                        errorCode = it.reason.errorCode,
                        throwable = it.reason.throwable
                    )
                )
            }
        }
    }

    /**
     * Checks only the locally stored token through the shared repository and starts no refresh.
     */
    override fun isAccessTokenExpired(): Boolean {
        return localAccessTokenUseCase.isAccessTokenExpired

    }

    /**
     * Replaces only authConfig. The already built use cases are kept, and
     * refreshAuthenticatedToken reads the new values on its next call.
     */
    override fun updateAuthConfig(authConfig: AuthConfig) {
        this.authConfig = authConfig
    }
}

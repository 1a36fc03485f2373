/*
 * Implements SessionManager by building its token use cases in initialize and exposing them as
 * refresh flows and an authentication check. initialize stores the configs and context and then
 * builds an authenticated token use case, an unauthenticated token use case, a local TokenProvider
 * and an ApiKeyUseCase. The lazy network, encoder and storage members are first created during
 * that call. refreshSession and refreshTokens look up a token type for an AuthenticationState and
 * pass it as the client id to the unauthenticated use case. refreshUnauthenticatedSession instead
 * calls the authenticated use case with the authConfig credentials, and every result is mapped to
 * RefreshTokenResponse or AuthError.Unknown. initialize must run before any other method, because
 * the lateinit members stay unset until it does.
 */
package app.auth.config

import android.content.Context
import app.apikeys.ApiKeysRepository
import app.auth.Base64UrlEncoder
import app.auth.IdTokenParser
import app.auth.SecureTokenStorage
import app.auth.mapper.TokenInfoMapper
import app.auth.source.AuthTokenSourceImpl
import app.auth.token.TokenRepository
import app.auth.token2.TokenInformationMapper
import app.auth.token2.UnauthTokenRepository
import l40.GetUnauthenticatedAccessTokenUseCase
import app.auth.usecase.ApiKeyUseCase
import app.auth2.TokenProvider
import app.auth2.TokenStorage
import app.auth4.GetAuthenticatedTokenUseCase
import app.network4.QuaternaryServiceFactory
import app.network4.ServiceFactory
import app.network4.ServiceProvider
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import app.storage.BytesEncoder
import app.storage.KeyValueStore
import apikey.ApiKeyProvider
import apikey.SecureApiKeyPreference
import auth.domain.AuthenticationState
import auth.token.SecureTokenStore
import auth3.SessionManager
import com.valvirex.wallet.authentication.domain.session.access.model.RefreshTokenResponse
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import security.token.NonceGenerator
import session.providers.ServiceLocatorRegistry
import session.token.TrackedAccessTokenPreference
import text.LabeledText

internal class RefreshTokenServiceManagerImpl : SessionManager {

    /**
     * One encoder instance backs both NonceGenerator and the Base64EncoderAdapter passed as
     * sha256Hash, so both share the same encoding behaviour.
     */
    private val authUseCase: BytesEncoder by lazy { Base64UrlEncoder() }
    private val profileUseCase: LabeledText by lazy {
        NonceGenerator(authUseCase)
    }
    /**
     * The cast throws ClassCastException if the registry returns something that is not a
     * ServiceProvider. Kotlin's default lazy is synchronized, so the lookup runs at most once.
     */
    private val serviceLocatorService: ServiceProvider by lazy {
        ServiceLocatorRegistry.instance.get().getServiceLocatorService() as ServiceProvider
    }
    private val tokenService: ServiceFactory by lazy { serviceLocatorService.getAccountApi() }
    private val sessionService: QuaternaryServiceFactory by lazy { serviceLocatorService.getOrderApi() }
    /**
     * Reads the lateinit context, so the first access must come after initialize assigns it.
     * Touching it earlier throws UninitializedPropertyAccessException.
     */
    private val contextHolder: KeyValueStore by lazy { SecureTokenStorage(context.applicationContext) }
    /**
     * A single instance is handed to the authenticated use case, the unauthenticated use case and
     * TokenProvider, so all three work on the same token storage.
     */
    private val tokenRepository: TokenStorage by lazy {
        TrackedAccessTokenPreference(SecureTokenStore(contextHolder))
    }

    /**
     * The lateinit fields are assigned only in initialize. Calling refreshSession, refreshTokens,
     * refreshUnauthenticatedSession or isAuthenticated first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var unauthenticatedTokenUseCase: GetUnauthenticatedAccessTokenUseCase
    private lateinit var authenticatedTokenUseCase: GetAuthenticatedTokenUseCase
    private lateinit var localAccessTokenUseCase: TokenProvider
    private lateinit var apiKeyUseCase: ApiKeyUseCase

    private lateinit var authConfig: AuthConfig
    private lateinit var unauthenticatedConfig: UnauthenticatedConfig
    private lateinit var context: Context

    override fun initialize(
        context: Context,
        authConfig: AuthConfig,
        unauthenticatedConfig: UnauthenticatedConfig,
        authenticationEnvironment: AuthenticationEnvironment
    ) {
        this.authConfig = authConfig
        this.unauthenticatedConfig = unauthenticatedConfig
        // context must be assigned before the use cases are built below. Building them forces
        // tokenRepository, which forces contextHolder, which reads context.
        this.context = context

        authenticatedTokenUseCase = GetAuthenticatedTokenUseCase(
            tokenSource = AuthTokenSourceImpl(
                idTokenParser = IdTokenParser(),
                tokenRepository = TokenRepository(tokenService.createUserService())
            ),
            profileUseCase = profileUseCase,
            sha256Hash = authentication.Base64EncoderAdapter(authUseCase),
            tokenMapper = TokenInfoMapper(),
            storageType = tokenRepository
        )
        unauthenticatedTokenUseCase = GetUnauthenticatedAccessTokenUseCase(
            tokenSource = UnauthTokenRepository(
                IdTokenParser(),
                sessionService.createReportApi(),
                TokenInformationMapper()
            ),
            tokenStore = tokenRepository
        )
        localAccessTokenUseCase = TokenProvider(tokenRepository)
        // Creates a separate SecureTokenStorage from the raw context passed in, not the
        // applicationContext-based contextHolder instance.
        val apiKeyPreference = SecureApiKeyPreference(SecureTokenStorage(context))
        apiKeyUseCase = ApiKeyUseCase(
            ApiKeysRepository(
                ApiKeyProvider(
                    authenticationEnvironment = authenticationEnvironment,
                    apiKeyPreference
                )
            )
        )
    }

    // Requests an unauthenticated token for the given API key and maps it to a RefreshTokenResponse
    private fun refreshToken(apiKeyTokenType: String): Flow<Result<RefreshTokenResponse, AuthError>> {
        // The client id is the looked-up token type, while the redirect URI and client version
        // come from unauthenticatedConfig, and no client secret is sent. map converts each emitted
        // result as the flow is collected: Success copies the four token fields, and Failure
        // becomes AuthError.Unknown carrying the reason's message via toString(), its throwable
        // and its errorCode.
        return unauthenticatedTokenUseCase.refreshAccessToken(
            clientId = apiKeyTokenType,
            redirectUrl = unauthenticatedConfig.redirectUri,
            clientVersion = unauthenticatedConfig.clientVersion
        ).map { result ->
            when (result) {
                is Success -> Success(
                    RefreshTokenResponse(
                        result.value.accessToken,
                        result.value.refreshToken,
                        result.value.tokenType,
                        result.value.idToken
                    )
                )

                is Failure -> Failure(
                    AuthError.Unknown(
                        message = result.reason.message.toString(),
                        throwable = result.reason.throwable,
                        code = result.reason.errorCode
                    )
                )
            }
        }
    }

    override fun refreshSession(): Flow<Result<RefreshTokenResponse, AuthError>> {
        // Uses the token type for AuthenticationState.RECOGNIZED as the client id of the
        // unauthenticated token request.
        val tokenType = apiKeyUseCase.tokenTypeFor(AuthenticationState.RECOGNIZED)
        return refreshToken(tokenType)
    }

    override fun refreshTokens(): Flow<Result<RefreshTokenResponse, AuthError>> {
        // Same path as refreshSession, except the token type is looked up for
        // AuthenticationState.GUEST.
        val tokenType = apiKeyUseCase.tokenTypeFor(AuthenticationState.GUEST)
        return refreshToken(tokenType)
    }

    override fun refreshUnauthenticatedSession(): Flow<Result<RefreshTokenResponse, AuthError>> {
        // Goes through authenticatedTokenUseCase with all four authConfig values, including
        // clientSecret. The result mapping is the same as in refreshToken.
        return authenticatedTokenUseCase.refreshAccessToken(
            clientId = authConfig.clientId,
            redirectUrl = authConfig.redirectUri,
            clientSecret = authConfig.clientSecret,
            clientVersion = authConfig.clientVersion
        ).map { result ->
            when (result) {
                is Success -> Success(
                    RefreshTokenResponse(
                        result.value.accessToken,
                        result.value.refreshToken,
                        result.value.tokenType,
                        result.value.idToken
                    )
                )

                is Failure -> Failure(
                    AuthError.Unknown(
                        message = result.reason.message.toString(),
                        throwable = result.reason.throwable,
                        code = result.reason.errorCode
                    )
                )
            }
        }
    }

    override fun isAuthenticated(): Boolean {
        // Answers from TokenProvider over the shared tokenRepository, and this class makes no
        // network call for it.
        return localAccessTokenUseCase.hasAccessToken()
    }
}

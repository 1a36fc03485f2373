/*
 * Builds a chain of use cases, repositories and data sources when initialized, then serves guest,
 * recognized and anonymous access tokens as flows. initializeUnauthenticated must run before any
 * token method, because it assigns every lateinit field those methods read. The recognized and
 * anonymous paths first request an authorization code for the unknown shopper id, then exchange it
 * using the PKCE code verifier. The guest path exchanges a supplied code directly, then runs
 * post-login and hands a successful bag to the registered observers. A successful token saves the
 * authentication state it was requested under.
 */
package app.auth.config

import android.content.Context
import app.analytics.session.SessionUseCase
import app.authorization.PkceGenerator
import app.auth.Base64UrlEncoder
import app.auth.DeviceIdProvider
import app.auth.SecureTokenStorage
import utils.IdTokenParser
import app.apikeys.ApiKeysRepository
import mapper.AuthorizationCodeMapper
import app.result.AuthError
import app.result.Failure
import app.result.Result as AuthResult
import app.result.Success
import app.auth.token2.UnauthTokenRepository
import app.auth.token2.TokenInformationMapper
import auth.postlogin.PostLoginDataSourceImpl
import auth.authorization.AuthorizationCodeDataSourceImpl
import auth.code.AuthorizationCodeRepositoryImpl
import authstate.AuthenticationState
import session.token.TrackedAccessTokenPreference
import auth.token.SecureTokenStore
import apikey.SecureApiKeyPreference
import apikeystorage.ApiKeyProvider as SecureApiKeyProvider
import postlogin.observer.PostLoginNotifier
import postlogin.observer.PostLoginObservable
import postlogin.observer.PostLoginObserver
import sessiondata.SessionRepository
import session.storage.SessionDefaultsPreferences
import signin.postlogin.AuthTypeFilter
import signin.postlogin.PostLoginUseCase
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCode
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import auth3.UnauthenticatedAuthClient
import app.network4.ServiceProvider
import app.network4.TertiaryServiceFactory
import app.network4.QuaternaryServiceFactory
import sdk.AuthenticationSdk
import apikey.ApiKeyUseCase
import l40.GetUnauthenticatedAccessTokenUseCase as UnauthAccessTokenUseCase
import app.authorization.GetAuthorizationCodeUseCase as AuthCodeUseCase

class UnauthenticatedTokenServiceManagerImpl : UnauthenticatedAuthClient, PostLoginObservable {

    /**
     * Also passed to the authorization-code use case, so the verifier read after a code request
     * comes from the same generator that use case holds.
     */
    private lateinit var encoderHelper: PkceGenerator
    private lateinit var redirectUri: String
    private lateinit var clientVersion: String
    private lateinit var unauthenticatedAccessTokenUseCase: UnauthAccessTokenUseCase
    private lateinit var authorizationCodeUseCase: AuthCodeUseCase
    private lateinit var apiKeyUseCase: ApiKeyUseCase
    private lateinit var sessionUseCase: SessionUseCase
    private lateinit var postLoginUseCase: PostLoginUseCase
    private lateinit var postLoginMergeBagHelper: AuthTypeFilter

    /**
     * Read once during initialization for the ANONYMOUS state and reused by both the anonymous and
     * recognized paths, so later changes to the stored key are not picked up here.
     */
    private lateinit var anonymousApiKey: String

    /**
     * Calling this again rebuilds every use case and rereads the anonymous key; its first access
     * of tokenComponent resolves the SDK's service locator.
     */
    override fun initializeUnauthenticated(
        context: Context,
        config: UnauthenticatedConfig,
        authenticationEnvironment: AuthenticationEnvironment,
        postLoginMergeBagHelper: AuthTypeFilter
    ) {
        redirectUri = config.redirectUri
        this.context = context
        clientVersion = config.clientVersion
        this.postLoginMergeBagHelper = postLoginMergeBagHelper

        encoderHelper = PkceGenerator(
            Base64UrlEncoder(),
            DeviceIdProvider(context.applicationContext)
        )

        // Initialize dependencies
        sessionUseCase = SessionUseCase(
            SessionRepository(
                tokenComponent.createBillingApi(),
                SessionDefaultsPreferences(context)
            )
        )

        apiKeyUseCase = ApiKeyUseCase(
            ApiKeysRepository(
                SecureApiKeyProvider(
                    authenticationEnvironment,
                    SecureApiKeyPreference(
                        SecureTokenStorage(context)
                    )
                )
            )
        )

        // The same key is also placed into the authorization-code request data built below.
        anonymousApiKey = apiKeyUseCase.getApiKey(AuthenticationState.ANONYMOUS)

        val authorizationCodeParams = AuthorizationCodeRequiredData(
            anonymousApiKey,
            redirectUri,
            config.brandMarket
        )

        authorizationCodeUseCase = AuthCodeUseCase(
            authorizationCodeParams,
            AuthorizationCodeRepositoryImpl(
                AuthorizationCodeDataSourceImpl(
                    configComponent.createShippingApi()
                )
            ),
            config.scope,
            encoderHelper,
            AuthorizationCodeMapper()
        )

        // The token use case is given a token preference backed by secure storage on the
        // application context.
        unauthenticatedAccessTokenUseCase = UnauthAccessTokenUseCase(
            UnauthTokenRepository(
                IdTokenParser(),
                configComponent.createReportApi(),
                TokenInformationMapper()
            ),
            TrackedAccessTokenPreference(
                SecureTokenStore(
                    SecureTokenStorage(context.applicationContext)
                )
            )
        )

        postLoginUseCase = PostLoginUseCase(
            postLoginDataSource = PostLoginDataSourceImpl(
                api = tokenComponent.createInventoryApi(),
                brandMarket = config.brandMarket
            )
        )
    }

    /**
     * Guest exchange of a supplied code: a Failure is re-emitted unchanged, while a Success starts
     * post-login and re-emits the token result once for each post-login emission, whether that
     * emission succeeds or fails.
     */
    override suspend fun exchangeCodeForToken(
        code: String,
        codeVerifier: String
    ): Flow<AuthResult<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>> {

        val state = AuthenticationState.GUEST

        return unauthenticatedAccessTokenUseCase.getGuestAccessToken(
            authorizationCode = code,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            apiKey = apiKeyUseCase.getApiKey(state),
            clientVersion = clientVersion
        )
            .flatMapConcat { tokenResult ->
                when (tokenResult) {
                    is Success -> {
                        // Saved before post-login starts, so GUEST stays saved even if post-login
                        // later fails.
                        apiKeyUseCase.saveAuthenticationState(state)

                        val tokenInfo = tokenResult.value.first
                        postLoginUseCase.postLogin(
                            accessToken = tokenInfo.accessToken,
                            tokenType = tokenInfo.tokenType,
                            shopperId = sessionUseCase.getSessionId().toString(),
                            isPostLoginMergeSupported = postLoginMergeBagHelper.accepts(state)
                        ).onEach { postLoginResult ->
                            if (postLoginResult is Success) {
                                // Only successful post-login results reach observers; failures are
                                // dropped here and the caller still receives the token result.
                                storePostLoginBag(postLoginResult.value)
                            }
                        }.map { tokenResult }
                    }
                    else -> flowOf(tokenResult)
                }
            }
    }

    override suspend fun loginWithExternalId(
        externalCustomerId: String
    ): Flow<AuthResult<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>> {
        // With no unknown shopper id, the flow emits a single Failure carrying a message, and no
        // code or token request is made.
        return sessionUseCase.getUnknownShopperId()?.let { shopperId ->
            authorizationCodeUseCase.execute(
                customerId = externalCustomerId,
                shopperId = shopperId,
                state = AuthenticationState.RECOGNIZED
            ).flatMapConcat {
                // The verifier is read when each code result arrives, so it reflects whatever the
                // shared generator holds at that moment.
                retrieveAccessToken(
                    authorizationCodeResult = it,
                    codeVerifier = encoderHelper.getCodeVerifier(),
                    apiKey = anonymousApiKey,
                    state = AuthenticationState.RECOGNIZED
                )
            }
        } ?: flow {
            emit(Failure(AuthError.Unknown("Failed to retrieve Recognized Token: Unknown shopper ID is missing")))
        }
    }

    override suspend fun getUnauthenticatedSession(): Flow<AuthResult<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>> {
        // Same as the recognized path, but with no customer id and the ANONYMOUS state; a missing
        // shopper id yields a Failure without a message.
        return sessionUseCase.getUnknownShopperId()?.let { shopperId ->
            authorizationCodeUseCase.execute(
                shopperId = shopperId,
                state = AuthenticationState.ANONYMOUS
            ).flatMapConcat {
                retrieveAccessToken(
                    authorizationCodeResult = it,
                    codeVerifier = encoderHelper.getCodeVerifier(),
                    apiKey = anonymousApiKey,
                    state = AuthenticationState.ANONYMOUS
                )
            }
        } ?: flow { emit(Failure(AuthError.Unknown())) }
    }

    override fun removeObserver(observer: PostLoginObserver) {
        // Both observer methods delegate to the notifier, which is ready at construction, so
        // observers can be registered before initialization.
        observers.removeObserver(observer)
    }

    override fun addObserver(observer: PostLoginObserver) {
        observers.addObserver(observer)
    }

    private val observers = PostLoginNotifier()

    /**
     * Also called from exchangeCodeForToken after a successful post-login; it hands the bag to the
     * notifier for the registered observers.
     */
    fun storePostLoginBag(postLoginBag: PostLoginBag) {
        observers.notifyObservers(postLoginBag)
    }

    private suspend fun retrieveAccessToken(
        authorizationCodeResult: AuthResult<AuthorizationCode, AuthError>,
        codeVerifier: String,
        apiKey: String,
        state: AuthenticationState
    ): Flow<AuthResult<Pair<UnauthenticatedTokenInformation, IdToken>, AuthError>> {
        // Reduces the code result to its code string: a Success with a non-null value yields that
        // value's code, a Failure returns its own reason in a one-item flow, and any other result
        // returns an Unknown failure.
        val code = when {
            authorizationCodeResult is Success && authorizationCodeResult.value != null ->
                (authorizationCodeResult.value as AuthorizationCode).code
            authorizationCodeResult is Failure -> return flowOf(Failure(authorizationCodeResult.reason))
            else -> return flowOf(Failure(AuthError.Unknown())) // Fallback pour les cas non prévus
        }

        // A successful token saves the state its code was requested with (RECOGNIZED from
        // loginWithExternalId, ANONYMOUS otherwise). Failures pass through unchanged and save nothing.
        return unauthenticatedAccessTokenUseCase.getAccessToken(
            authorizationCode = code,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            apiKey = apiKey,
            clientVersion = clientVersion
        ).map { result ->
            if (result is Success) apiKeyUseCase.saveAuthenticationState(state)
            result
        }
    }

    /**
     * Resolved on first use of either component below; the cast throws ClassCastException if the
     * SDK returns a different locator type.
     */
    private val serviceLocator: ServiceProvider by lazy {
        AuthenticationSdk.getInstance().getServiceLocator() as ServiceProvider
    }
    /**
     * Created once and reused; it supplies the billing API for sessions and the inventory API for
     * post-login.
     */
    private val tokenComponent: TertiaryServiceFactory by lazy {
        serviceLocator.getDataApi()
    }
    /**
     * Created once and reused; it supplies the shipping API for authorization codes and the report
     * API for tokens.
     */
    private val configComponent: QuaternaryServiceFactory by lazy {
        serviceLocator.getOrderApi()
    }

    /**
     * Assigned during initialization; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

}

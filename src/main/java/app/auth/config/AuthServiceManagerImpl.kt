/*
 * Coordinates sign-in, silent re-authentication and logout by chaining use-case flows. The chain
 * runs: a ThreatMetrix session id, then an authorize call that yields a flow id, then the
 * credentials or a ping, then a code-for-token exchange, and finally a post-login call whose
 * successful bag is pushed to registered observers. `initialize` must run before any flow method,
 * because it assigns every `lateinit` collaborator and the `context` that the lazy stores read.
 * The mutable `flowId` and `tmxSessionId` fields carry state between calls: `isReadyToSignIn`
 * fills them, `getAccessToken` consumes them, and `clearSession` resets the flow id. Errors travel
 * as `Failure` values inside the returned flows rather than as thrown exceptions.
 */
package app.auth.config

import app.analytics12.NewRelicWrapper
import android.content.Context
import apikeydata.ApiKeyDataSource
import apikeydata.ApiKeyStorage
import apikeyrepository.ApiKeyRepository
import apikeys.ApiKeyUseCase
import authflow.GetFlowInfoUseCase
import authorize.AuthorizeInfoUseCase
import authorizeapi.AuthorizeRemoteDataSource
import app.auth4.GetAuthenticatedTokenUseCase
import com.valvirex.wallet.authentication.domain.model.AuthorizeResponse
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import auth.domain.AuthenticationState2
import flowapi.FlowRemoteDataSource
import flowdata.FlowRepository
import auth3.AuthenticationClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.network4.SecondaryServiceFactory
import app.network4.ServiceFactory
import app.network4.ServiceProvider
import app.network4.TertiaryServiceFactory
import auth.logout.LogoutUseCase
import auth.logout.LogoutRepository
import mapper.TokenInformationMapper
import postlogin.observer.PostLoginNotifier
import postlogin.observer.PostLoginObservable
import postlogin.observer.PostLoginObserver
import app.auth.Base64UrlEncoder
import platform.IdTokenParser
import app.storage.KeyValueStore
import signin.postlogin.AuthTypeFilter
import signin.postlogin.PostLoginUseCase
import signin.postlogin.PostLoginRepository
import profiling.ThreatMetrixProfiler
import app.auth.config.ServiceLocatorProvider
import repository.AuthorizeRepository
import repository.TokenEncodingRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import security.token.NonceGenerator
import app.analytics.session.SessionUseCase
import sessiondata.SessionRepository
import app.analytics.session.SessionStorage
import app.storage.BytesEncoder
import app.storage.PreferencesProvider
import text.LabeledText
import auth.tmx.TmxUseCase
import auth.token.SecureTokenStore
import tokenapi.TokenRemoteDataSource
import app.auth2.TokenStorage
import app.auth.token.TokenRepository
import app.auth.SecureTokenStorage

/**
 * Every `lateinit` field is assigned in `initialize`, so calling `observeTokens`,
 * `getAccessToken`, `isReadyToSignIn` or `observeSessionState` first throws
 * `UninitializedPropertyAccessException`.
 */
class AuthServiceManagerImpl : AuthenticationClient, PostLoginObservable {

    private lateinit var flowInfoUseCase: GetFlowInfoUseCase
    private lateinit var authorizeInfoUseCase: AuthorizeInfoUseCase
    private lateinit var authenticatedTokenUseCase: GetAuthenticatedTokenUseCase
    private lateinit var authConfig: AuthConfig
    private lateinit var tmxUseCase: TmxUseCase
    private lateinit var apiKeyUseCase: ApiKeyUseCase

    private lateinit var postLoginUseCase: PostLoginUseCase
    private lateinit var postLoginMergeBagHelper: AuthTypeFilter
    private lateinit var sessionUseCase: SessionUseCase
    private lateinit var logoutUseCase: LogoutUseCase
    private lateinit var context: Context

    /**
     * Created eagerly, unlike the lazy stores, so observers can be added or removed before
     * `initialize`.
     */
    private val observerHub = PostLoginNotifier()

    /**
     * One encoder instance is shared by `NonceGenerator` and `TokenEncodingRepository`, because
     * `lazy` yields the same object on every access.
     */
    private val sessionStore: BytesEncoder by lazy { Base64UrlEncoder() }
    /**
     * The same `NonceGenerator` is handed to both the authorize use case and the token use case.
     */
    private val tmxRepository: LabeledText by lazy { NonceGenerator(sessionStore) }
    /**
     * Resolved on first use, which happens inside `initialize`; if the located service is not a
     * `ServiceProvider`, the cast throws `ClassCastException` there.
     */
    private val serviceLocator: ServiceProvider by lazy {
        ServiceLocatorProvider.getInstance().getService() as ServiceProvider
    }
    private val serviceConfig: TertiaryServiceFactory by lazy { serviceLocator.getDataApi() }
    private val authProvider: ServiceFactory by lazy { serviceLocator.getAccountApi() }
    private val sdkProvider: SecondaryServiceFactory by lazy { serviceLocator.getCartApi() }

    /**
     * Reads `context`, so it must not be touched before `initialize` assigns it; both `cacheStore`
     * and `clearSession` go through it.
     */
    private val analyticsLogger: PreferencesProvider by lazy {
        KeyValueStore(context.applicationContext)
    }
    /**
     * The same token store backs the authenticated-token use case and the logout use case.
     */
    private val cacheStore: TokenStorage by lazy { SecureTokenStore(SecureTokenStorage(analyticsLogger)) }
    /**
     * A blank value means no flow is in progress; `isReadyToSignIn` fetches a new id only in that
     * case.
     */
    private var flowId = ""
    /**
     * Placeholder that `getAccessToken` sends unchanged unless `isReadyToSignIn` has replaced it
     * first.
     */
    private var tmxSessionId: String = "Tmx session id is empty"

    /**
     * Only a flow whose status equals "COMPLETED" ignoring case (so "completed" also passes) goes
     * on to the token exchange; any other status becomes one `AuthError.Unknown` that carries the
     * status text.
     */
    private fun handleFlowResult(
        flowInformation: PingResultInfo,
        isSessionUpgradeFlow: Boolean,
    ): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>> {
        return if (flowInformation.status.equals("COMPLETED", ignoreCase = true)) {
            val authorizeResponse: AuthorizeResponse = flowInformation.authorizeResponse

            // Exchanges the authorization code and state from the completed flow for tokens, using
            // the client credentials from `authConfig`.
            authenticatedTokenUseCase.getAccessToken(
                redirectUri = authConfig.redirectUri,
                state = authorizeResponse.state,
                authorizationCode = authorizeResponse.code,
                clientId = authConfig.clientId,
                clientSecret = authConfig.clientSecret,
                clientVersion = authConfig.clientVersion,
            ).flatMapConcat { result ->
                when (result) {
                    is Success -> {
                        val token = result.value.first
                        runSuccessfulLoginActions(
                            token.accessToken,
                            token.tokenType,
                            isSessionUpgradeFlow,
                            result,
                        )
                    }

                    is Failure -> {
                        // A password-reset failure blanks `flowId` and removes the stored "PF"
                        // entries, so the next attempt starts a fresh flow.
                        if (result.reason is AuthError.PasswordResetNeeded) {
                            clearSession()
                        }
                        flowOf(result)
                    }
                }
            }
        } else {
            flow {
                emit(Failure(AuthError.Unknown(flowInformation.status)))
            }
        }
    }

    /**
     * Marks the API-key state as AUTHENTICATED on both paths. Session extensions return the token
     * at once and skip post-login. Otherwise every post-login emission, success or failure, is
     * mapped back to the original token result, so callers see the token while observers see only
     * successful bags.
     */
    private suspend fun runSuccessfulLoginActions(
        accessToken: String,
        tokenType: String,
        isSessionExtension: Boolean,
        resultToken: Success<Pair<TokenInformation, IdToken>>,
    ): Flow<Success<Pair<TokenInformation, IdToken>>> {
        val authenticationState = AuthenticationState2.AUTHENTICATED
        apiKeyUseCase.updateAuthenticationState(authenticationState)
        if (isSessionExtension) return flowOf(resultToken)
        // getSessionId may return null, which is sent as an empty string.
        val sessionTraceIdString = sessionUseCase.getSessionId().orEmpty()

        // The filter decides the merge-bag strategy from the authenticated state just set.
        val mergeBagStrategy = postLoginMergeBagHelper.accepts(authenticationState)

        return postLoginUseCase.postLogin(
            accessToken = accessToken,
            tokenType = tokenType,
            sessionTraceId = sessionTraceIdString,
            mergeBagStrategy = mergeBagStrategy,
        ).onEach {
            // Only successful post-login results reach the observers.
            if (it is Success) {
                handlePostLogin(it.value)
            }
        }.map { resultToken }
    }

    /**
     * Sends the credentials with the current `flowId` field. On `FlowIdNotFound` it fetches a new
     * flow id and calls itself again; error code 2001 is turned into `PasswordResetNeeded`.
     */
    private fun getFlowInformation(
        emailOrUsername: String,
        password: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>,
    ): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>> {
        return flowInfoUseCase
            .getFlowInformation(emailOrUsername, password, flowId, tmxSessionId, additionalHeaders)
            .flatMapConcat {
                when (it) {
                    is Success -> handleFlowResult(it.value, false)

                    is Failure -> {
                        when (val error = it.reason) {
                            is AuthError.FlowIdNotFound ->
                                refreshFlowIdAndRetry(emailOrUsername, password, tmxSessionId, additionalHeaders)

                            else -> {
                                // Any error other than `FlowIdNotFound` and code 2001 is
                                // re-emitted unchanged.
                                when (error.errorCode) {
                                    // Error code 2001 clears the session and asks for a password reset
                                    2001 -> {
                                        clearSession()
                                        flowOf(
                                            Failure(
                                                AuthError.PasswordResetNeeded(),
                                            ),
                                        )
                                    }

                                    else -> flowOf(Failure(error))
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Uses the `tmxSessionId` field rather than a parameter, so the value stored by
     * `isReadyToSignIn` is sent with the ping.
     */
    private fun getPingInformation(
        flowId: String,
        username: String,
        additionalHeaders: Map<String, String>,
    ): Flow<Result2<PingResultInfo, AuthError>> =
        flowInfoUseCase.getFlowInformationForProgressiveLogin(
            username, flowId,
            tmxSessionId, additionalHeaders,
        )

    private fun refreshFlowIdAndRetry(
        emailOrUsername: String,
        password: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>,
    ): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>> {
        // `fetchFlowId` writes the new id into the `flowId` field, which the retried
        // `getFlowInformation` then reads.
        return fetchFlowId(tmxSessionId, additionalHeaders).flatMapConcat {
            when (it) {
                is Success -> getFlowInformation(emailOrUsername, password, tmxSessionId, additionalHeaders)
                is Failure -> flowOf(Failure(it.reason))
            }
        }
    }

    /**
     * Emits `Success(Unit)` only when the final status is "USERNAME_PASSWORD_REQUIRED". For
     * example, with email "a@b" the authorize id X is pinged with that email, and the ping's own
     * id and status decide the outcome; with a null or blank email, the authorize result decides
     * it directly.
     */
    private fun fetchFlowId(
        tmxSessionId: String,
        additionalHeaders: Map<String, String>,
        progressiveLoginEmail: String? = null,
    ): Flow<Result2<Unit, AuthError>> {
        return flow {
            // A blank email disables progressive login on the authorize call and skips the ping
            // step below.
            val isEnrolledUsernameAvailable: Boolean = progressiveLoginEmail?.isNotBlank() ?: false
            authorizeInfoUseCase.getAuthorizeInformation(
                clientId = authConfig.clientId,
                scope = authConfig.scope,
                state = authConfig.state,
                redirectUri = authConfig.redirectUri,
                tmxSessionId = tmxSessionId,
                prompt = false,
                isProgressiveLoginEnabled = isEnrolledUsernameAvailable,
            ).flatMapConcat {
                // The explicit null check lets the compiler smart-cast `progressiveLoginEmail`,
                // since the boolean alone does not prove it non-null.
                if (progressiveLoginEmail != null && isEnrolledUsernameAvailable && it is Success) {
                    return@flatMapConcat getPingInformation(it.value.id, progressiveLoginEmail, additionalHeaders)
                }
                flowOf(it)
            }.collect {
                // A failed authorize or ping call emits its Failure reason.
                if (it is Failure) {
                    emit(Failure(it.reason))
                }
                if (it is Success) {
                    // The id is stored even when the status then produces a failure.
                    this@AuthServiceManagerImpl.flowId = it.value.id
                    val status = it.value.status
                    if (status.equals("USERNAME_PASSWORD_REQUIRED", ignoreCase = true)) {
                        emit(Success(Unit))
                    } else {
                        emit(Failure(AuthError.Unknown(status)))
                    }
                }
            }
        }
    }

    /**
     * Public entry point that forwards a bag to every observer in the hub;
     * `runSuccessfulLoginActions` calls it after a successful post-login.
     */
    fun handlePostLogin(postLoginBag: PostLoginBag) {
        observerHub.notifyObservers(postLoginBag)
    }

    /**
     * Tries silent re-authentication: authorize with `prompt = true` under a "returningCustomer"
     * ThreatMetrix session. A "COMPLETED" flow goes straight to the token exchange as a session
     * upgrade, so post-login is skipped. Any other status yields `SignInRequired` with the status
     * and flow id.
     */
    override fun observeTokens(): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>> {
        return tmxUseCase
            .getTmxSession("returningCustomer")
            .flatMapConcat { result ->
                when (result) {
                    is Success -> {
                        authorizeInfoUseCase
                            .getAuthorizeInformation(
                                clientId = authConfig.clientId,
                                scope = authConfig.scope,
                                state = authConfig.state,
                                redirectUri = authConfig.redirectUri,
                                tmxSessionId = result.value,
                                prompt = true,
                            )
                            .flatMapConcat {
                                when (it) {
                                    is Success -> {
                                        // Stored before the status check, so a following
                                        // `getAccessToken` continues this same flow when sign-in
                                        // is required.
                                        flowId = it.value.id
                                        val authorizeResponse = it.value
                                        val status: String = authorizeResponse.status
                                        if (status.equals("COMPLETED", ignoreCase = true)) {
                                            handleFlowResult(
                                                authorizeResponse,
                                                true,
                                            )
                                        } else {
                                            flowOf(
                                                Failure(
                                                    AuthError.SignInRequired(
                                                        status = status,
                                                        flowId = authorizeResponse.id,
                                                    ),
                                                ),
                                            )
                                        }
                                    }

                                    is Failure -> flowOf(it)
                                }
                            }
                    }

                    is Failure -> flowOf(Failure(result.reason))
                }
            }
    }

    /**
     * Must run once before the flow methods. It starts the monitoring wrapper and the ThreatMetrix
     * profiler for the chosen environment, then builds each use case over the service factories
     * resolved lazily from the locator.
     */
    override fun initialize(
        context: Context,
        authConfig: AuthConfig,
        authenticationEnvironment: AuthenticationEnvironment,
        newRelicKey: String,
        postLoginMergeBagHelper: AuthTypeFilter,
    ) {
        this.authConfig = authConfig
        this.context = context
        this.postLoginMergeBagHelper = postLoginMergeBagHelper
        val newRelic = NewRelicWrapper.getInstance()
        newRelic.start3(newRelicKey, context)
        val profiler = ThreatMetrixProfiler()

        // ThreatMetrix org id for the environment
        val environmentCode = when (authenticationEnvironment) {
            is AuthenticationEnvironment.ProductionEnvironment -> "YOUR_TMX_ORG_ID_PRODUCTION"
            else -> "YOUR_TMX_ORG_ID_DEFAULT"
        }

        // The profiler is initialized before `TmxUseCase` wraps it.
        profiler.initialize(context.applicationContext, environmentCode)
        tmxUseCase = TmxUseCase(profiler, newRelic)

        // This first access to `authProvider` triggers the lazy service-locator lookup.
        authorizeInfoUseCase = AuthorizeInfoUseCase(
            AuthorizeRepository(
                AuthorizeRemoteDataSource(authProvider.getAuthorizeApi()),
                KeyValueStore(context.applicationContext),
            ),
            tmxRepository,
        )
        flowInfoUseCase = GetFlowInfoUseCase(FlowRepository(FlowRemoteDataSource(authProvider.getFlowApi())))

        val postLoginApi = serviceConfig.getPostLoginApi()
        val sessionApi = serviceConfig.getSessionApi()
        authenticatedTokenUseCase = GetAuthenticatedTokenUseCase(
            TokenRepository(IdTokenParser(), TokenRemoteDataSource(authProvider.getTokenApi())),
            tmxRepository,
            TokenEncodingRepository(sessionStore),
            TokenInformationMapper(),
            cacheStore,
        )
        apiKeyUseCase = ApiKeyUseCase(
            ApiKeyRepository(ApiKeyDataSource(authenticationEnvironment, ApiKeyStorage(KeyValueStore(context)))),
        )

        postLoginUseCase = PostLoginUseCase(PostLoginRepository(postLoginApi, authConfig.brandMarket))
        sessionUseCase = SessionUseCase(SessionRepository(sessionApi, SessionStorage(context)))
        // Logout combines three APIs from different factories and clears the same `cacheStore`
        // that the token use case writes.
        logoutUseCase = LogoutUseCase(
            LogoutRepository(
                serviceConfig.getLogoutApi(),
                authProvider.getTokenRevocationApi(),
                sdkProvider.getSignOutApi(),
            ),
            cacheStore,
            authConfig.brandMarket,
        )
    }

    override fun addObserver(observer: PostLoginObserver) {
        observerHub.addObserver(observer)
    }

    override fun removeObserver(observer: PostLoginObserver) {
        observerHub.removeObserver(observer)
    }

    /**
     * A non-null `flowId` overrides the stored one, and null keeps it. The stored `tmxSessionId`
     * is sent as is, so the placeholder text goes out if `isReadyToSignIn` never ran.
     */
    override fun getAccessToken(
        username: String,
        password: String,
        additionalHeaders: Map<String, String>,
        flowId: String?,
    ): Flow<Result2<Pair<TokenInformation, IdToken>, AuthError>> {
        flowId?.let { this.flowId = it }
        return getFlowInformation(username, password, tmxSessionId, additionalHeaders)
    }

    /**
     * Blanking `flowId` forces the next `isReadyToSignIn` to fetch a new flow, and the two "PF"
     * keys are removed from the key-value store.
     */
    override fun clearSession() {
        flowId = ""
        analyticsLogger.remove("PF")
        analyticsLogger.remove("PF.PERSISTENT")
    }

    /**
     * A failed ThreatMetrix call still continues: the error message is stored as the session id,
     * and a null message becomes "null" through `toString`. A blank `flowId` then triggers
     * `fetchFlowId` with the optional email; otherwise `Success(Unit)` is emitted without a
     * network call.
     */
    override fun isReadyToSignIn(
        additionalHeaders: Map<String, String>,
        email: String?,
    ): Flow<Result2<Unit, AuthError>> {
        return tmxUseCase
            .getTmxSession("isReadyToSignIn")
            .flatMapConcat { result ->
                tmxSessionId =
                    when (result) {
                        is Success -> result.value
                        is Failure -> result.reason.message.toString()
                    }
                when (flowId.isBlank()) {
                    true -> fetchFlowId(tmxSessionId, additionalHeaders, email)
                    false -> flowOf(Success(Unit))
                }
            }
    }

    /**
     * Local session state is cleared before logout, and a null session id is sent as an empty
     * string.
     */
    override fun observeSessionState(): Flow<Result2<Unit, AuthError>> {
        clearSession()
        return logoutUseCase.logout(sessionUseCase.getSessionId().orEmpty())
    }
}

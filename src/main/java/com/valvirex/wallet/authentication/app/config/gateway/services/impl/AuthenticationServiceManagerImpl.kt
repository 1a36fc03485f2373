/*
 * Holds private constants: labels for where a TMX check came from, returning-customer flags, an
 * empty-session message and an empty string.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.provider.NetworkClientServiceLocatorProvider
import com.valvirex.wallet.authentication.app.config.gateway.services.AuthenticationServiceManager
import com.valvirex.wallet.authentication.app.config.gateway.services.SetNetworkClientService
import com.valvirex.wallet.authentication.app.config.newrelic.NRInstance
import com.valvirex.wallet.authentication.data.authorize.GetAuthorizeInfoDataSource
import com.valvirex.wallet.authentication.data.authorize.GetAuthorizeInfoRepositoryImpl
import com.valvirex.wallet.authentication.data.challenge.CodeChallengeRepositoryImpl
import com.valvirex.wallet.authentication.data.flow.GetFlowDataSource
import com.valvirex.wallet.authentication.data.flow.GetFlowInfoRepositoryImpl
import com.valvirex.wallet.authentication.data.session.SessionRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeysDataSource
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeysRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.localAccessToken.LocalAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.signin.logout.LogoutRepositoryImpl
import com.valvirex.wallet.authentication.data.signin.postlogin.PostLoginRepositoryImpl
import com.valvirex.wallet.authentication.data.token.GetAuthenticatedAccessTokenDataSource
import com.valvirex.wallet.authentication.data.token.GetAuthenticatedAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.utils.Base64Encoder
import com.valvirex.wallet.authentication.data.utils.SecureStringPreferences
import com.valvirex.wallet.authentication.domain.authorize.GetAuthorizeInfoRepository
import com.valvirex.wallet.authentication.domain.authorize.GetAuthorizeInfoUseCase
import com.valvirex.wallet.authentication.domain.challenge.CodeChallengeRepository
import com.valvirex.wallet.authentication.domain.flow.GetFlowInfoUseCase
import com.valvirex.wallet.authentication.domain.flow.GetFlowRepository
import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import com.valvirex.wallet.authentication.domain.session.SessionIdSetter
import com.valvirex.wallet.authentication.domain.session.SessionPreference
import com.valvirex.wallet.authentication.domain.session.SessionRepository
import com.valvirex.wallet.authentication.domain.session.SessionUseCase
import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeyUseCase
import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeysRepository
import com.valvirex.wallet.authentication.domain.session.access.localAccessToken.LocalAccessTokenRepository
import com.valvirex.wallet.authentication.domain.signin.logout.LogoutRepository
import com.valvirex.wallet.authentication.domain.signin.logout.LogoutUseCase
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginMergeBagHelper
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginRepository
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginUseCase
import com.valvirex.wallet.authentication.domain.tmx.TmxUseCase
import com.valvirex.wallet.authentication.domain.token.GetAuthenticatedAccessTokenRepository
import com.valvirex.wallet.authentication.domain.token.GetAuthenticatedTokenUseCase
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import com.valvirex.wallet.authentication.domain.token.model.mapper.TokenInformationMapper
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import com.valvirex.wallet.authentication.domain.utils.JwtSignInDecoder
import com.valvirex.wallet.authentication.framework.authorize.GetAuthorizeInfoDataSourceImpl
import com.valvirex.wallet.authentication.framework.flow.GetFlowInfoDataSourceImpl
import com.valvirex.wallet.authentication.framework.locator.AuthenticatedServiceLocator
import com.valvirex.wallet.authentication.framework.locator.GetServiceLocatorService
import com.valvirex.wallet.authentication.framework.locator.RevokeSessionsServiceLocator
import com.valvirex.wallet.authentication.framework.locator.SessionServiceLocator
import com.valvirex.wallet.authentication.framework.session.SessionPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.AccessTokenPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeyPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeysDataSourceImpl
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginSubject
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginSubjectImpl
import com.valvirex.wallet.authentication.framework.tmx.TmxManagerImpl
import com.valvirex.wallet.authentication.framework.token.GetAuthenticatedAccessTokenDataSourceImpl
import com.valvirex.wallet.authentication.framework.utils.Base64AndroidEncoder
import com.valvirex.wallet.authentication.framework.utils.JwtSignInAndroidDecoder
import com.valvirex.wallet.authentication.framework.utils.SecureStringPreferencesImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

private const val TMX_FROM_IS_READY = "isReadyToSignIn"
private const val TMX_FROM_RETURNING_CUSTOMER = "returningCustomer"

private const val IS_RETURNING_CUSTOMER = true
private const val IS_NOT_RETURNING_CUSTOMER = false

private const val EMPTY_TMX_SESSION_ID = "Tmx session id is empty"
private const val EMPTY_STRING = ""
/*
 * Builds the authentication use cases and runs the sign-in, returning-customer, token exchange and
 * logout flows over them. init wires every data source, repository and use case from service
 * locators taken from NetworkClientServiceLocatorProvider, so it must run before any other call.
 * Sign-in takes two steps: isReadyToSignIn gets a Tmx session id and, if none is stored, an
 * authorize flow id; getAccessToken then sends credentials against that flow id, exchanges the
 * returned authorization code for tokens and runs post-login actions. flowId and tmxSessionId are
 * the mutable state these calls share. removeSavedVariables clears that flow state on logout and
 * when a password reset is needed.
 */

/**
 * Observer registration comes from the PostLoginSubjectImpl delegate. This class only calls
 * notifyPostLoginObservers after a successful post-login. Every lateinit use case below is
 * assigned in init, so calling a flow method before init throws
 * UninitializedPropertyAccessException.
 */
@Suppress("ComplexMethod")
internal class AuthenticationServiceManagerImpl :
    AuthenticationServiceManager,
    PostLoginSubject by PostLoginSubjectImpl() {

    private lateinit var tmxUseCase: TmxUseCase
    private lateinit var getAuthorizeInfoUseCase: GetAuthorizeInfoUseCase
    private lateinit var getFlowInfoUseCase: GetFlowInfoUseCase
    private lateinit var getAuthenticatedTokenUseCase: GetAuthenticatedTokenUseCase
    private lateinit var apiKeyUseCase: ApiKeyUseCase
    private lateinit var postLoginUseCase: PostLoginUseCase
    private lateinit var sessionUseCase: SessionUseCase
    private lateinit var logoutUseCase: LogoutUseCase
    private lateinit var postLoginMergeBagHelper: PostLoginMergeBagHelper
    /**
     * Internal so it can be read and replaced outside init. updateAuthConfig swaps it, and every
     * later flow reads clientId, scope, state, redirectUri and clientVersion from the current
     * value.
     */
    internal lateinit var authConfig: AuthConfig
    private val base64Encoder: Base64Encoder by lazy {
        Base64AndroidEncoder()
    }
    /**
     * Shared by GetAuthorizeInfoUseCase and GetAuthenticatedTokenUseCase, so the authorize step
     * and the token exchange step use the same CodeChallengeRepository instance.
     */
    private val codeChallengeRepository: CodeChallengeRepository by lazy {
        CodeChallengeRepositoryImpl(base64Encoder)
    }
    /**
     * Id of the current authorize flow. An empty or blank value means no flow is held, and
     * isReadyToSignIn then fetches a new one. getFlowId, authenticateReturningCustomer and
     * getAccessToken overwrite it, and removeSavedVariables resets it to empty.
     */
    internal var flowId: String = ""
    /**
     * Holds this placeholder text until isReadyToSignIn first stores the Tmx result.
     * getAccessToken passes the current value on, so calling it without isReadyToSignIn sends this
     * text as the session id.
     */
    private var tmxSessionId: String = "Tmx session id is empty"

    /**
     * Resolved on first use, which is the authorize service lookup in init. The provider's client
     * must already be set and must implement GetServiceLocatorService, or the cast throws.
     */
    private val serviceLocatorService: GetServiceLocatorService by lazy {
        val networkService: SetNetworkClientService? =
            NetworkClientServiceLocatorProvider.getInstance().getNetworkClientService()
        networkService as GetServiceLocatorService
    }

    private val sessionServiceLocator: SessionServiceLocator by lazy {
        serviceLocatorService.sessionServiceLocator
    }

    private val authenticationServiceLocator: AuthenticatedServiceLocator by lazy {
        serviceLocatorService.authenticatedServiceLocator
    }

    private val revokeSessionsServiceLocator: RevokeSessionsServiceLocator by lazy {
        serviceLocatorService.revokeSessionsServiceLocator
    }

    /**
     * Assigned in init before anything reads preferences or localAccessTokenRepository, because
     * both lazy values need it.
     */
    private lateinit var context: Context

    /**
     * Built from the application context on first access. It backs the access token preference and
     * the two secure entries cleared by removeSavedVariables.
     */
    private val preferences: SecureStringPreferences by lazy {
        SecureStringPreferencesImpl(context.applicationContext)
    }

    /**
     * Shared by GetAuthenticatedTokenUseCase and LogoutUseCase, so tokens saved on sign-in are the
     * ones logout works with.
     */
    private val localAccessTokenRepository: LocalAccessTokenRepository by lazy {
        LocalAccessTokenRepositoryImpl(
            AccessTokenPreferenceImpl(preferences)
        )
    }

    /**
     * Wires the full object graph once. authConfig and context are stored first because later
     * steps read authConfig.brandMarket and authConfig.locale and force the context-based lazy
     * localAccessTokenRepository. Several separate SecureStringPreferencesImpl and
     * SessionPreferenceImpl instances are created, each over the given context.
     */
    override fun init(
        context: Context,
        authConfig: AuthConfig,
        authenticationEnvironment: AuthenticationEnvironment,
        newRelicKey: String,
        postLoginMergeBagHelper: PostLoginMergeBagHelper
    ) {
        this.authConfig = authConfig
        this.context = context
        this.postLoginMergeBagHelper = postLoginMergeBagHelper
        // The NRInstance singleton is initialised with the key and context, then handed to
        // TmxUseCase together with the Tmx manager.
        val nrInstance = NRInstance.getInstance()
        nrInstance.init(newRelicKey, context)
        val tmxManager = TmxManagerImpl()
        // The org id depends on the environment; see getTmxOrgId.
        tmxManager.init(context.applicationContext, getTmxOrgId(authenticationEnvironment))
        tmxUseCase = TmxUseCase(
            tmxManager,
            nrInstance
        )
        // This is the first read of authenticationServiceLocator, so it also triggers the lazy
        // lookup of serviceLocatorService.
        val authorizeApi = authenticationServiceLocator.provideAuthorizeService()
        val getAuthorizeInfoDataSource: GetAuthorizeInfoDataSource =
            GetAuthorizeInfoDataSourceImpl(authorizeApi)
        val cachedValues = SecureStringPreferencesImpl(context.applicationContext)
        val getAuthorizeInfoRepository: GetAuthorizeInfoRepository = GetAuthorizeInfoRepositoryImpl(
            getAuthorizeInfoDataSource,
            cachedValues
        )
        getAuthorizeInfoUseCase = GetAuthorizeInfoUseCase(
            getAuthorizeInfoRepository,
            codeChallengeRepository
        )
        val flowApi = authenticationServiceLocator.provideFlowService()
        val getFlowInfoDataSource: GetFlowDataSource = GetFlowInfoDataSourceImpl(flowApi)
        val getFlowInfoRepository: GetFlowRepository = GetFlowInfoRepositoryImpl(getFlowInfoDataSource)
        getFlowInfoUseCase = GetFlowInfoUseCase(getFlowInfoRepository)

        // The post-login and generate-session services both come from the session locator. The
        // token and revoke services come from the authenticated locator.
        val passOnBehalfOfService = sessionServiceLocator.providePostLoginService()
        val generateSessionService = sessionServiceLocator.provideGenerateSessionService()
        val jwtSignInDecoder: JwtSignInDecoder = JwtSignInAndroidDecoder()
        val tokenService = authenticationServiceLocator.provideTokenService()
        val getAuthenticatedAccessTokenDataSource: GetAuthenticatedAccessTokenDataSource =
            GetAuthenticatedAccessTokenDataSourceImpl(tokenService)
        val getAuthenticatedAccessTokenRepository: GetAuthenticatedAccessTokenRepository =
            GetAuthenticatedAccessTokenRepositoryImpl(
                jwtSignInDecoder,
                getAuthenticatedAccessTokenDataSource
            )
        val tokenInformationMapper = TokenInformationMapper()
        getAuthenticatedTokenUseCase = GetAuthenticatedTokenUseCase(
            getAuthenticatedAccessTokenRepository,
            codeChallengeRepository,
            tokenInformationMapper,
            localAccessTokenRepository
        )
        val preferencesImpl = SecureStringPreferencesImpl(context)
        val apiKeyPreference = ApiKeyPreferenceImpl(preferencesImpl)
        val apiKeyDataSource: ApiKeysDataSource = ApiKeysDataSourceImpl(
            authenticationEnvironment,
            apiKeyPreference
        )
        val apiKeysRepository: ApiKeysRepository = ApiKeysRepositoryImpl(
            apiKeyDataSource
        )
        apiKeyUseCase = ApiKeyUseCase(
            apiKeysRepository
        )
        // brandMarket and locale are copied here at init. A later updateAuthConfig does not change
        // what this repository or LogoutUseCase already hold.
        val postLoginRepository: PostLoginRepository = PostLoginRepositoryImpl(
            passOnBehalfOfService,
            authConfig.brandMarket,
            authConfig.locale
        )
        postLoginUseCase = PostLoginUseCase(
            postLoginRepository
        )
        val sessionPreference: SessionPreference = SessionPreferenceImpl(context)
        val sessionRepository: SessionRepository =
            SessionRepositoryImpl(generateSessionService, sessionPreference)
        sessionUseCase = SessionUseCase(
            sessionRepository
        )
        // Logout combines three services from two locators: session logout, token revoke and
        // revoke-sessions.
        val logoutService = sessionServiceLocator.provideLogoutService()
        val revokeService = authenticationServiceLocator.provideRevokeTokenService()
        val revokeSessionsService = revokeSessionsServiceLocator.provideRevokeSessionsService()
        val logoutRepository: LogoutRepository = LogoutRepositoryImpl(
            logoutService,
            revokeService,
            revokeSessionsService
        )
        val logoutSessionPreference: SessionPreference = SessionPreferenceImpl(context)
        val logoutSessionRepository: SessionRepository =
            SessionRepositoryImpl(generateSessionService, logoutSessionPreference)
        logoutUseCase = LogoutUseCase(
            logoutRepository,
            localAccessTokenRepository,
            authConfig.brandMarket,
            logoutSessionRepository
        )
    }

    /**
     * Before init, logoutUseCase is unset and the setters are dropped without error. After init,
     * they are passed to LogoutUseCase.
     */
    override fun setSessionIdSetters(sessionIdSetters: List<SessionIdSetter>) {
        if (this::logoutUseCase.isInitialized) {
            logoutUseCase.setSessionIdSetters(sessionIdSetters)
        }
    }

    /**
     * Only AuthenticationEnvironment.PRODUCTION selects the production org id. Every other
     * environment gets the QA id.
     */
    private fun getTmxOrgId(authenticationEnvironment: AuthenticationEnvironment): String {
        return if (authenticationEnvironment is AuthenticationEnvironment.PRODUCTION) {
            TMX_ORG_ID_PRODUCTION
        } else {
            TMX_ORG_ID_QA
        }
    }

    /**
     * Always asks for a Tmx session first and stores the result in tmxSessionId. On Failure, the
     * failure message text is stored instead, so the flow still goes on. A new flow id is
     * requested only when none is held. Otherwise it emits Success(Unit) right away and reuses the
     * existing flowId.
     */
    override fun isReadyToSignIn(
        additionalHeaders: Map<String, String>,
        progressiveLoginEmail: String?
    ): Flow<Result<Unit, Error>> {
        return tmxUseCase
            .getTmxSession("isReadyToSignIn")
            .flatMapConcat { resultTmxString ->
                tmxSessionId = when (resultTmxString) {
                    is Success -> resultTmxString.value
                    is Failure -> resultTmxString.reason.message.toString()
                }
                // For example, with flowId "" it calls getFlowId; with flowId "abc" it skips the
                // network and emits Success.
                if (flowId.isEmpty() || flowId.isBlank()) {
                    getFlowId(tmxSessionId, additionalHeaders, progressiveLoginEmail)
                } else {
                    flowOf(Success(Unit))
                }
            }
    }

    /**
     * Runs the authorize request and stores the returned id in flowId. It emits Success(Unit) only
     * when the final status equals SIGN_IN_REQUIRED, ignoring case. Any other status is emitted as
     * Error.Unknown carrying that status. When an email is given, the progressive-login flag is
     * true only for a non-blank email.
     */
    private fun getFlowId(
        tmxSessionId: String,
        additionalHeaders: Map<String, String>,
        progressiveLoginEmail: String? = null
    ): Flow<Result<Unit, Error>> {
        return flow {
            getAuthorizeInfoUseCase.getAuthorizeInformation(
                authConfig.clientId,
                authConfig.scope,
                authConfig.state,
                authConfig.redirectUri,
                tmxSessionId,
                isReturningCustomer = false,
                isProgressiveLogin = !progressiveLoginEmail.isNullOrBlank()
            ).flatMapConcat { resultAuthorizeInfo ->
                if (!progressiveLoginEmail.isNullOrBlank() && resultAuthorizeInfo is Success) {
                    // With an email and a successful authorize response, the flow is advanced
                    // using the new authorize id plus the email. The result of that call replaces
                    // the authorize result.
                    getFlowInformationForProgressiveLogin(
                        resultAuthorizeInfo.value.id,
                        progressiveLoginEmail,
                        additionalHeaders
                    )
                } else {
                    flowOf(resultAuthorizeInfo)
                }
            }.collect {
                // This is a collect inside flow, so every upstream result is handled in order
                // within the same collector.
                when (it) {
                    is Success -> {
                        // Stored before the status check, so flowId is set even when the status
                        // turns out not to be SIGN_IN_REQUIRED.
                        flowId = it.value.id
                        val status = it.value.status
                        if (status.equals(SIGN_IN_REQUIRED, ignoreCase = true)) {
                            emit(Success(Unit))
                        } else {
                            emit(Failure(Error.Unknown(status)))
                        }
                    }
                    is Failure -> emit(Failure(it.reason))
                }
            }
        }
    }

    /**
     * A non-null flowId argument replaces the stored one, for example the id carried by
     * Error.SignInRequired from authenticateReturningCustomer. Null keeps whatever isReadyToSignIn
     * or an earlier call set. It uses the tmxSessionId from the last isReadyToSignIn.
     */
    override fun getAccessToken(
        username: String,
        password: String,
        additionalHeaders: Map<String, String>,
        flowId: String?
    ): Flow<Result<Pair<TokenInformation, IdToken>, Error>> {
        if (flowId != null) {
            this.flowId = flowId
        }
        return getFlowInformation(username, password, tmxSessionId, additionalHeaders)
    }

    /**
     * Used by getFlowId to submit the progressive-login email against a freshly issued flow id,
     * with the stored tmxSessionId.
     */
    internal fun getFlowInformationForProgressiveLogin(
        flowId: String,
        username: String,
        additionalHeaders: Map<String, String>
    ): Flow<Result<PingResultInfo, Error>> {
        return getFlowInfoUseCase.getFlowInformationForProgressiveLogin(
            username,
            flowId,
            tmxSessionId,
            additionalHeaders
        )
    }

    /**
     * Sends credentials against the current flowId. Success goes to the code exchange as a normal
     * sign-in, with isSessionExtension false. Failures fall into three cases: FlowIdNotFound gets
     * a new flow id and tries again; a PASSWORDLESS_RESET_PASSWORD error code clears saved state
     * and becomes PasswordResetNeeded; anything else is passed through unchanged.
     */
    private fun getFlowInformation(
        username: String,
        password: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Flow<Result<Pair<TokenInformation, IdToken>, Error>> {
        return getFlowInfoUseCase.getFlowInformation(
            username,
            password,
            flowId,
            tmxSessionId,
            additionalHeaders
        ).flatMapConcat { resultFlowInfo ->
            when (resultFlowInfo) {
                is Success -> {
                    exchangeAuthorizationCode(resultFlowInfo.value, isSessionExtension = false)
                }

                is Failure -> {
                    val errorReason = resultFlowInfo.reason
                    when {
                        errorReason is Error.FlowIdNotFound -> {
                            // If flow id is invalidated, get a new flow id and retry
                            refreshFlowIdAndRetry(
                                username,
                                password,
                                tmxSessionId,
                                additionalHeaders
                            )
                        }

                        // Checked only after the FlowIdNotFound case, so a FlowIdNotFound error
                        // never reaches this code check.
                        errorReason.errorCode == PASSWORDLESS_RESET_PASSWORD -> {
                            // password reset needed
                            removeSavedVariables()
                            flowOf(Failure(Error.PasswordResetNeeded()))
                        }

                        else -> flowOf(Failure(errorReason))
                    }
                }
            }
        }
    }

    /**
     * Only a status equal to STATUS_COMPLETED, ignoring case, leads to a token request. For
     * example, "completed" passes, but "USERNAME_PASSWORD_REQUIRED" gives Error.Unknown with that
     * status. The code and state come from the flow's authorizeResponse; redirectUri, clientId and
     * clientVersion come from the current authConfig.
     */
    internal fun exchangeAuthorizationCode(
        flowInformation: PingResultInfo,
        isSessionExtension: Boolean
    ): Flow<Result<Pair<TokenInformation, IdToken>, Error>> =
        if (flowInformation.status.equals(STATUS_COMPLETED, ignoreCase = true)) {
            // On success, post-login work runs before the token pair reaches the caller. A
            // PasswordResetNeeded failure also clears saved state before it is passed on.
            getAuthenticatedTokenUseCase.getAccessToken(
                authConfig.redirectUri,
                flowInformation.authorizeResponse.state,
                flowInformation.authorizeResponse.code,
                authConfig.clientId,
                authConfig.clientVersion
            ).flatMapConcat { result ->
                when (result) {
                    is Success -> {
                        executeSuccessfulLoginActions(
                            accessToken = result.value.first.accessToken,
                            tokenType = result.value.first.tokenType,
                            isSessionExtension = isSessionExtension,
                            resultToken = result
                        )
                    }

                    is Failure -> {
                        if (result.reason is Error.PasswordResetNeeded) {
                            removeSavedVariables()
                        }
                        flowOf(result)
                    }
                }
            }
        } else {
            // The one failure is emitted lazily when the returned flow is collected.
            flow {
                emit(Failure(Error.Unknown(flowInformation.status)))
            }
        }

    /**
     * Saves the API key for AUTHENTICATED before either branch, so session extensions save it too.
     * For a full sign-in, each post-login emission is mapped to the original token Success,
     * whether post-login succeeded or failed. Only successful post-login values reach observers.
     */
    private suspend fun executeSuccessfulLoginActions(
        accessToken: String,
        tokenType: String,
        isSessionExtension: Boolean,
        resultToken: Success<Pair<TokenInformation, IdToken>>
    ): Flow<Success<Pair<TokenInformation, IdToken>>> {
        val currentAuthenticationType = AuthenticationType.AUTHENTICATED
        apiKeyUseCase.saveApiKeyByAuthType(currentAuthenticationType)

        return if (!isSessionExtension) {
            val flow = postLoginUseCase.postLogin(
                accessToken = accessToken,
                tokenType = tokenType,
                sessionId = sessionUseCase.getCachedSessionId().orEmpty(),
                shouldMergeBagOnPostLogin = postLoginMergeBagHelper.shouldMergeBagOnPostLogin(currentAuthenticationType)
            )
                .onEach {
                    if (it is Success) {
                        notifyPostLoginObservers(it.value)
                    }
                }

            flow.map { resultToken }
        } else {
            // Session extensions skip post login and observer notification
            flowOf(resultToken)
        }
    }

    /**
     * Gets a new flow id without a progressive-login email, which replaces flowId. It then sends
     * the same credentials again through getFlowInformation. If the flow-id step fails, that
     * failure's reason is wrapped in a new Failure.
     */
    private fun refreshFlowIdAndRetry(
        username: String,
        password: String,
        tmxSessionId: String,
        additionalHeaders: Map<String, String>
    ): Flow<Result<Pair<TokenInformation, IdToken>, Error>> {
        return getFlowId(
            tmxSessionId,
            additionalHeaders
        ).flatMapConcat { result ->
            when (result) {
                is Success -> {
                    getFlowInformation(
                        username,
                        password,
                        tmxSessionId,
                        additionalHeaders
                    )
                }

                is Failure -> {
                    flowOf(
                        Failure(result.reason)
                    )
                }
            }
        }
    }

    /**
     * Attempts sign-in without credentials, using a fresh Tmx session and an authorize request
     * marked as a returning customer. This path never reads or changes the stored tmxSessionId. A
     * Tmx failure ends the flow with that reason.
     */
    override fun authenticateReturningCustomer():
        Flow<Result<Pair<TokenInformation, IdToken>, Error>> {
        return tmxUseCase.getTmxSession("returningCustomer")
            .flatMapConcat { resultTmx ->
                when (resultTmx) {
                    is Success -> {
                        getAuthorizeInfoUseCase.getAuthorizeInformation(
                            authConfig.clientId,
                            authConfig.scope,
                            authConfig.state,
                            authConfig.redirectUri,
                            resultTmx.value,
                            isReturningCustomer = true,
                        ).flatMapConcat { resultAuthorizeInfo ->
                            when (resultAuthorizeInfo) {
                                is Success -> {
                                    // Stored whatever the status is, so a later getAccessToken can
                                    // continue this flow.
                                    flowId = resultAuthorizeInfo.value.id
                                    val pingResultInfo = resultAuthorizeInfo.value
                                    val status = pingResultInfo.status
                                    // When the flow is COMPLETED, the code is exchanged as a
                                    // session extension, which skips post-login and observer
                                    // notification. Any other status gives SignInRequired carrying
                                    // the status and the flow id, so the caller can ask for
                                    // credentials.
                                    if (status.equals(STATUS_COMPLETED, ignoreCase = true)) {
                                        exchangeAuthorizationCode(
                                            pingResultInfo,
                                            isSessionExtension = true
                                        )
                                    } else {
                                        flowOf(
                                            Failure(
                                                Error.SignInRequired(
                                                    message = status,
                                                    flowId = pingResultInfo.id
                                                )
                                            )
                                        )
                                    }
                                }

                                is Failure -> {
                                    flowOf(
                                        resultAuthorizeInfo
                                    )
                                }
                            }
                        }
                    }

                    is Failure -> {
                        flowOf(
                            Failure(resultTmx.reason)
                        )
                    }
                }
            }
    }

    /**
     * Local state is cleared before the logout flow is even collected. The cached session id falls
     * back to an empty string when none is cached.
     */
    override fun logoutUser(): Flow<Result<Unit, Error>> {
        removeSavedVariables()
        return logoutUseCase.logout(sessionUseCase.getCachedSessionId() ?: "")
    }

    /**
     * Resets flowId so the next isReadyToSignIn asks for a new flow. It also removes the two
     * secure entries used for the flow. It is called on logout, on a password reset error and by
     * outside callers through the interface.
     */
    override fun removeSavedVariables() {
        flowId = ""
        preferences.removeSecure("PF")
        preferences.removeSecure("PF.PERSISTENT")
    }

    /**
     * Affects only values read from authConfig after this call. Repositories built in init keep
     * the brandMarket and locale they were given.
     */
    override fun updateAuthConfig(authConfig: AuthConfig) {
        this.authConfig = authConfig
    }

    /**
     * The status strings are compared ignoring case. PASSWORDLESS_RESET_PASSWORD is compared with
     * Error.errorCode.
     */
    companion object {
        private const val STATUS_COMPLETED = "COMPLETED"
        private const val PASSWORDLESS_RESET_PASSWORD = 2001
        private const val SIGN_IN_REQUIRED = "USERNAME_PASSWORD_REQUIRED"
        private const val TMX_ORG_ID_QA = "<tmx-org-id-qa>"
        private const val TMX_ORG_ID_PRODUCTION = "<tmx-org-id-production>"
    }
}

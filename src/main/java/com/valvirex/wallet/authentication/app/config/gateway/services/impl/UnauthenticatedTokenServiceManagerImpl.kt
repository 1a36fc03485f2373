/*
 * Obtains anonymous, recognized and guest access tokens and runs the post-login call for guests.
 * init must run first: it builds every repository and use case into lateinit fields, and the
 * service locators are resolved lazily from the network client singleton the first time they are
 * used. The anonymous and recognized paths request an authorization code with the cached unknown
 * shopper id, then exchange it for a token using the code verifier held by the shared
 * EncoderHelper. The guest path exchanges a code supplied by the caller, then posts the login and
 * pushes the resulting bag to observers. Observer registration is delegated to a
 * PostLoginSubjectImpl.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services.impl

import android.content.Context
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.app.config.gateway.provider.NetworkClientServiceLocatorProvider
import com.valvirex.wallet.authentication.app.config.gateway.services.UnauthenticatedTokenServiceManager
import com.valvirex.wallet.authentication.data.session.SessionRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.UnauthenticatedAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.UnauthenticatedTokenMapper
import com.valvirex.wallet.authentication.data.session.access.apikey.ApiKeysRepositoryImpl
import com.valvirex.wallet.authentication.data.session.access.localAccessToken.LocalAccessTokenRepositoryImpl
import com.valvirex.wallet.authentication.data.session.signin.AuthorizationCodeRepositoryImpl
import com.valvirex.wallet.authentication.data.signin.postlogin.PostLoginRepositoryImpl
import com.valvirex.wallet.authentication.domain.session.SessionRepository
import com.valvirex.wallet.authentication.domain.session.SessionUseCase
import com.valvirex.wallet.authentication.domain.session.access.GetUnauthenticatedAccessTokenUseCase
import com.valvirex.wallet.authentication.domain.session.access.apikey.ApiKeyUseCase
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.EncoderHelper
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.GetAuthorizationCodeUseCase
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.mapper.AuthorizationCodeMapper
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCode
import com.valvirex.wallet.authentication.domain.signin.authorizationcode.model.AuthorizationCodeRequiredData
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginMergeBagHelper
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginUseCase
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import com.valvirex.wallet.authentication.framework.locator.GetServiceLocatorService
import com.valvirex.wallet.authentication.framework.locator.SessionServiceLocator
import com.valvirex.wallet.authentication.framework.locator.UnauthenticatedServiceLocator
import com.valvirex.wallet.authentication.framework.session.SessionPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.AccessTokenPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeyPreferenceImpl
import com.valvirex.wallet.authentication.framework.session.access.apikey.ApiKeysDataSourceImpl
import com.valvirex.wallet.authentication.framework.session.signin.anonymous.AuthorizationCodeDataSourceImpl
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginCallback
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginSubject
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginSubjectImpl
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginBag
import com.valvirex.wallet.authentication.framework.utils.Base64AndroidEncoder
import com.valvirex.wallet.authentication.framework.utils.JwtSignInAndroidDecoder
import com.valvirex.wallet.authentication.framework.utils.SecureStringPreferencesImpl
import com.valvirex.wallet.authentication.framework.utils.UniqueIdentifierProviderImpl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Acts both as the token service and as the post-login subject. Every token method reads lateinit
 * fields, so calling one before init throws UninitializedPropertyAccessException.
 */
class UnauthenticatedTokenServiceManagerImpl : UnauthenticatedTokenServiceManager,
    PostLoginSubject {
    /**
     * Holds the registered PostLoginCallback observers. The three PostLoginSubject overrides at
     * the end only forward to it.
     */
    private val postLoginSubjectImpl = PostLoginSubjectImpl()

    private lateinit var authorizationCodeUseCase: GetAuthorizationCodeUseCase
    private lateinit var unauthenticatedAccessTokenUseCase: GetUnauthenticatedAccessTokenUseCase
    private lateinit var encoderHelper: EncoderHelper
    private lateinit var redirectUri: String
    private lateinit var sessionUseCase: SessionUseCase
    /**
     * Internal rather than private, so other code in the module can reach this field. It is
     * assigned only in init.
     */
    internal lateinit var apiKeyUseCase: ApiKeyUseCase
    private lateinit var context: Context
    private lateinit var clientVersion: String
    private lateinit var anonymousApiKey: String

    private lateinit var postLoginUseCase: PostLoginUseCase

    private lateinit var postLoginMergeBagHelper: PostLoginMergeBagHelper

    /**
     * Resolved on first access, which happens in init through sessionServiceLocator. The cast
     * throws ClassCastException if the provider's networkClientService does not implement
     * GetServiceLocatorService.
     */
    private val serviceLocatorService: GetServiceLocatorService by lazy {
        (NetworkClientServiceLocatorProvider.getInstance().getNetworkClientService() as GetServiceLocatorService)
    }

    private val sessionServiceLocator: SessionServiceLocator by lazy {
        serviceLocatorService.sessionServiceLocator
    }

    private val unauthenticatedServiceLocator: UnauthenticatedServiceLocator by lazy {
        serviceLocatorService.unauthenticatedServiceLocator
    }

    /**
     * Builds the whole dependency graph from the config and context. Calling it again replaces
     * every dependency, including the cached anonymous API key.
     */
    override fun init(
        context: Context,
        config: UnauthenticatedConfig,
        authenticationEnvironment: AuthenticationEnvironment,
        postLoginMergeBagHelper: PostLoginMergeBagHelper
    ) {
        this.redirectUri = config.redirectUri
        this.context = context
        this.clientVersion = config.clientVersion

        this.postLoginMergeBagHelper = postLoginMergeBagHelper

        // This one instance is passed to GetAuthorizationCodeUseCase and is also read for
        // codeVerifier after a code request. The token exchange therefore depends on both sides
        // sharing the same helper.
        encoderHelper = EncoderHelper(
            Base64AndroidEncoder(),
            UniqueIdentifierProviderImpl(context.applicationContext)
        )

        val sessionRepository: SessionRepository = SessionRepositoryImpl(
            sessionServiceLocator.provideGenerateSessionService(),
            SessionPreferenceImpl(context)
        )
        sessionUseCase = SessionUseCase(sessionRepository)

        val apiKeysRepositoryImpl = ApiKeysRepositoryImpl(
            ApiKeysDataSourceImpl(
                authenticationEnvironment,
                ApiKeyPreferenceImpl(
                    SecureStringPreferencesImpl(context)
                )
            )
        )

        apiKeyUseCase = ApiKeyUseCase(apiKeysRepositoryImpl)
        // Read once here and reused for both anonymous and recognized exchanges. A stored key that
        // changes later is not seen until init runs again.
        anonymousApiKey = apiKeyUseCase.getApiKeyByType(AuthenticationType.ANONYMOUS)

        val authorizationCodeRepository = AuthorizationCodeRepositoryImpl(
            AuthorizationCodeDataSourceImpl(
                unauthenticatedServiceLocator.provideAuthorizationCodeService()
            )
        )

        // Every code request is bound to the anonymous API key, the redirect URI and the brand
        // market, whichever authType is passed later.
        authorizationCodeUseCase =
            GetAuthorizationCodeUseCase(
                AuthorizationCodeRequiredData(
                    anonymousApiKey,
                    redirectUri,
                    config.brandMarket
                ),
                authorizationCodeRepository,
                config.scope,
                encoderHelper,
                AuthorizationCodeMapper()
            )
        // Performs the remote token exchange and maps the response with the JWT decoder.
        val accessTokenRepository = UnauthenticatedAccessTokenRepositoryImpl(
            jwtDecoder = JwtSignInAndroidDecoder(),
            unauthTokenService = unauthenticatedServiceLocator.provideUnauthenticatedAccessTokenService(),
            unauthenticatedTokenMapper = UnauthenticatedTokenMapper()
        )

        // Backed by secure string preferences on the application context. Token persistence is
        // handled by the use case built below.
        val localAccessTokenRepository =
            LocalAccessTokenRepositoryImpl(
                AccessTokenPreferenceImpl(
                    SecureStringPreferencesImpl(
                        context.applicationContext
                    )
                )
            )

        unauthenticatedAccessTokenUseCase = GetUnauthenticatedAccessTokenUseCase(
            accessTokenRepository,
            localAccessTokenRepository
        )

        // The post-login repository is fixed to the config's brand market and locale.
        postLoginUseCase = PostLoginUseCase(PostLoginRepositoryImpl(
            sessionServiceLocator.providePostLoginService(),
            config.brandMarket,
            config.locale
        ))
    }

    /**
     * If no unknown shopper id is cached, the method returns a flow with a single
     * Failure(Error.Unknown()) and makes no network call.
     */
    override suspend fun getAnonymousAccessToken(): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>> {
        // Get the cached anonymous session id to use it again
        val anonymousSessionId = sessionUseCase.getCachedUnknownShopperId()
            ?: return flow {
                // The flow is cold, so this failure is emitted only when a collector subscribes.
                emit(Failure(Error.Unknown()))
            }
        // flatMapConcat runs one token exchange for each code result, in order.
        return authorizationCodeUseCase.invoke(
            unknownShopperId = anonymousSessionId,
            authType = AuthenticationType.ANONYMOUS
        ).flatMapConcat { authorizationCodeResult ->
            val codeVerifier = encoderHelper.codeVerifier
            // codeVerifier is read when the code result arrives, not when the flow is built. It
            // therefore takes whatever verifier the helper holds at that moment.
            retrieveAccessToken(
                authorizationCodeResult,
                codeVerifier,
                apiKey = anonymousApiKey
            )
        }
    }

    /**
     * Turns an authorization-code result into a token flow. A Failure keeps its reason, any other
     * non-Success result becomes Error.Unknown, and only a Success reaches the exchange.
     */
    private suspend fun retrieveAccessToken(
        authorizationCodeResult: Result<AuthorizationCode, Error>,
        codeVerifier: String,
        apiKey: String
    ): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>> {
        // A smart cast on Success unwraps the code. A null here selects one of the two failure
        // branches below.
        val authorizationCode = (authorizationCodeResult as? Success)?.value
            ?: return if (authorizationCodeResult is Failure) flowOf(
                Failure(
                    authorizationCodeResult.reason
                )
            )
            else flowOf(Failure(Error.Unknown()))

        // The redirect URI and client version come from init, so they must match the values used
        // for the code request.
        return unauthenticatedAccessTokenUseCase.getAccessToken(
            authorizationCode.code,
            codeVerifier,
            redirectUri,
            apiKey,
            clientVersion = clientVersion
        ).map {
            // Saving the ANONYMOUS key happens on success even when the caller is the recognized
            // flow, because both paths pass through here. The element is returned unchanged.
            if (it is Success) apiKeyUseCase.saveApiKeyByAuthType(AuthenticationType.ANONYMOUS)
            return@map it
        }
    }

    /**
     * Works like the anonymous path but also passes externalCustomerId, which may be null, with
     * RECOGNIZED. A missing shopper id yields a Failure that carries a message.
     */
    override suspend fun getRecognizedAccessToken(externalCustomerId: String): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>> {
        // Get the cached unknown shopper id
        val cachedUnknownShopperId = sessionUseCase.getCachedUnknownShopperId()
            ?: return flow {
                emit(Failure(Error.Unknown("Failed to retrieve Recognized Token: Unknown shopper ID is missing")))
            }

        return authorizationCodeUseCase.invoke(
            externalCustomerId = externalCustomerId,
            unknownShopperId = cachedUnknownShopperId,
            authType = AuthenticationType.RECOGNIZED
        ).flatMapConcat { authorizationCodeResult ->
            val codeVerifier = encoderHelper.codeVerifier
            // Uses the anonymous API key, so a success here also saves the key under ANONYMOUS.
            retrieveAccessToken(
                authorizationCodeResult,
                codeVerifier,
                anonymousApiKey
            )
        }
    }

    /**
     * Does not request an authorization code. The code and verifier come from the caller, may be
     * null, and are passed through as they are.
     */
    override suspend fun getGuestAccessToken(
        code: String,
        codeVerifier: String
    ): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>> {
        val authType = AuthenticationType.GUEST
        // Unlike the anonymous key, this key is looked up on every call.
        val apiKey = apiKeyUseCase.getApiKeyByType(authType)

        return unauthenticatedAccessTokenUseCase.getGuestAccessToken(
            code = code,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            apiKey = apiKey,
            clientVersion = clientVersion
        ).flatMapConcat { result ->
            if (result !is Success) flowOf(result)
            else {
                // The first element of the pair is the token information that carries accessToken
                // and tokenType.
                val token = result.value.first
                // if the access token was created, we need to update the api key
                apiKeyUseCase.saveApiKeyByAuthType(authType)

                // this is the call to the post login
                val sessionId = sessionUseCase.getCachedSessionId().toString()
                // The helper decides from the auth type whether the bag is merged during
                // post-login.
                val shouldMergeBag = postLoginMergeBagHelper.shouldMergeBagOnPostLogin(authType)
                // The token result is emitted only through this inner flow. Each post-login
                // emission, success or failure, is mapped back to the original token Success, so a
                // failed post-login still delivers the token to the caller.
                postLoginUseCase.postLogin(
                    token.accessToken,
                    token.tokenType,
                    sessionId,
                    shouldMergeBag
                ).onEach {
                    // Only a successful post-login notifies observers, and it does so before the
                    // token result is re-emitted.
                    if (it is Success) {
                        notifyPostLoginObservers(it.value)
                    }
                }.map {
                    result
                }
            }
        }
    }

    /**
     * Forwards to postLoginSubjectImpl. It is public, so callers can notify observers without a
     * login having happened.
     */
    override fun notifyPostLoginObservers(postLoginBag: PostLoginBag) {
        postLoginSubjectImpl.notifyPostLoginObservers(postLoginBag)
    }

    override fun subscribeObserver(observer: PostLoginCallback) {
        postLoginSubjectImpl.subscribeObserver(observer)
    }

    override fun unsubscribeObserver(observer: PostLoginCallback) {
        postLoginSubjectImpl.unsubscribeObserver(observer)
    }
}

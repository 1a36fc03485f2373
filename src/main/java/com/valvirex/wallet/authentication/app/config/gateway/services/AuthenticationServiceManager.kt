/*
 * Declares the sign-in contract. init takes a context, the auth config, the environment, a key
 * string and a post-login bag merge helper. Callers then check readiness, sign in with credentials
 * or as a returning customer, and log out. Each operation returns a Flow of Result that carries
 * either a value or an Error. As a PostLoginSubject, it also accepts post-login observers.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.session.SessionIdSetter
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginMergeBagHelper
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginSubject
import kotlinx.coroutines.flow.Flow

interface AuthenticationServiceManager : PostLoginSubject {
    fun init(
        context: Context,
        authConfig: AuthConfig,
        authenticationEnvironment: AuthenticationEnvironment,
        newRelicKey: String,
        postLoginMergeBagHelper: PostLoginMergeBagHelper,
    )
    /**
     * Lets the config passed to init be replaced later, without calling init again.
     */
    fun updateAuthConfig(authConfig: AuthConfig)
    fun setSessionIdSetters(sessionIdSetters: List<SessionIdSetter>)
    fun removeSavedVariables()
    /**
     * The headers and the optional email (null by default) feed the readiness check, and success
     * emits Unit.
     */
    fun isReadyToSignIn(
        additionalHeaders: Map<String, String>,
        progressiveLoginEmail: String? = null,
    ): Flow<Result<Unit, Error>>

    fun authenticateReturningCustomer(): Flow<Result<Pair<TokenInformation, IdToken>, Error>>

    /**
     * flowId defaults to null, and a success pairs the token information with the ID token.
     */
    fun getAccessToken(
        username: String,
        password: String,
        additionalHeaders: Map<String, String>,
        flowId: String? = null,
    ): Flow<Result<Pair<TokenInformation, IdToken>, Error>>

    fun logoutUser(): Flow<Result<Unit, Error>>
}

/*
 * Obtains tokens for users who are not signed in: anonymously, as recognized by an external
 * customer ID, or as a guest by exchanging a code with its code verifier. Each call pairs the
 * token information with an ID token inside a Flow of Result. init supplies the unauthenticated
 * config, the environment and a post-login bag merge helper. As a PostLoginSubject, it also
 * accepts post-login observers.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginMergeBagHelper
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import com.valvirex.wallet.authentication.framework.signin.postlogin.callback.PostLoginSubject
import kotlinx.coroutines.flow.Flow

interface UnauthenticatedTokenServiceManager : PostLoginSubject {
    fun init(
        context: Context,
        config: UnauthenticatedConfig,
        authenticationEnvironment: AuthenticationEnvironment,
        postLoginMergeBagHelper: PostLoginMergeBagHelper,
    )

    /**
     * The function both suspends and returns a Flow, so it must be called from a coroutine before
     * the Flow can be collected.
     */
    suspend fun getAnonymousAccessToken(): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>>

    suspend fun getRecognizedAccessToken(externalCustomerId: String): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>>

    suspend fun getGuestAccessToken(
        code: String,
        codeVerifier: String,
    ): Flow<Result<Pair<UnauthenticatedTokenInformation, IdToken?>, Error>>
}

/*
 * Refreshes access tokens for three session kinds: guest, recognized and authenticated. Each
 * refresh returns a Flow of Result holding either the refresh response or an Error. init takes the
 * auth config, the unauthenticated config and the environment. updateAuthConfig can swap the auth
 * config afterwards.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.session.access.model.RefreshTokenResponse
import com.valvirex.wallet.authentication.domain.utils.AuthConfig
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.UnauthenticatedConfig
import kotlinx.coroutines.flow.Flow

interface RefreshTokenServiceManager {
    fun init(
        context: Context,
        authConfig: AuthConfig,
        unauthenticatedConfig: UnauthenticatedConfig,
        authenticationEnvironment: AuthenticationEnvironment,
    )

    /**
     * This synchronous check lets callers decide whether any refresh call is needed before
     * starting a Flow.
     */
    fun isAccessTokenExpired(): Boolean
    fun updateAuthConfig(authConfig: AuthConfig)
    fun refreshGuestToken(): Flow<Result<RefreshTokenResponse, Error>>
    fun refreshRecognizedToken(): Flow<Result<RefreshTokenResponse, Error>>
    fun refreshAuthenticatedToken(): Flow<Result<RefreshTokenResponse, Error>>
}

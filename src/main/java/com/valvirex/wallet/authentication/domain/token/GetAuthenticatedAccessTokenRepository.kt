/*
 * Defines the token endpoint contract used by GetAuthenticatedTokenUseCase: exchanging an
 * authorization code, refreshing with a stored refresh token, and decoding the returned ID token.
 */
package com.valvirex.wallet.authentication.domain.token

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.framework.token.model.TokenResponse

interface GetAuthenticatedAccessTokenRepository {
    suspend fun getAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        state: String,
        code: String,
        clientId: String,
        clientVersion: String
    ): Result<TokenResponse, Error>

    suspend fun refreshAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        refreshToken: String,
        clientId: String,
        clientVersion: String
    ): Result<TokenResponse, Error>
    /**
     * Returns null when the token can't be decoded; the use case turns that into Error.Unknown and
     * stores nothing.
     */
    fun decodeJwtToken(token: String): IdToken?
}

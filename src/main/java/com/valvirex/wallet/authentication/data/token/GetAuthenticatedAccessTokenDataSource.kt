/*
 * Declares access to the token endpoint, used both for the first code exchange and for refresh;
 * each call returns the TokenResponse or an Error.
 */
package com.valvirex.wallet.authentication.data.token

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.framework.token.model.TokenResponse

interface GetAuthenticatedAccessTokenDataSource {
    suspend fun getAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        state: String,
        code: String,
        clientId: String,
        clientVersion: String
    ): Result<TokenResponse, Error>

    /**
     * Unlike getAccessToken, this takes a refresh token in place of state and authorization code.
     */
    suspend fun refreshAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        refreshToken: String,
        clientId: String,
        clientVersion: String
    ): Result<TokenResponse, Error>
}

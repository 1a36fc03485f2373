/*
 * Passes token requests to GetAuthenticatedAccessTokenDataSource with every argument unchanged,
 * and decodes ID tokens through JwtSignInDecoder. The repository holds no state of its own, so its
 * results and errors are exactly those of its two collaborators.
 */
package com.valvirex.wallet.authentication.data.token

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.token.GetAuthenticatedAccessTokenRepository
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.JwtSignInDecoder
import com.valvirex.wallet.authentication.framework.token.model.TokenResponse

class GetAuthenticatedAccessTokenRepositoryImpl(
    private val jwtDecoder: JwtSignInDecoder,
    private val getAuthenticatedAccessTokenDataSource: GetAuthenticatedAccessTokenDataSource
) : GetAuthenticatedAccessTokenRepository {

    override suspend fun getAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        state: String,
        code: String,
        clientId: String,
        clientVersion: String
    ): Result<TokenResponse, Error> {
        // Forwards the code-exchange arguments by name, so a reordered parameter list here cannot
        // swap values.
        return getAuthenticatedAccessTokenDataSource.getAccessToken(
            grantType = grantType,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            state = state,
            code = code,
            clientId = clientId,
            clientVersion = clientVersion
        )
    }

    override suspend fun refreshAccessToken(
        grantType: String,
        codeVerifier: String,
        redirectUri: String,
        refreshToken: String,
        clientId: String,
        clientVersion: String
    ): Result<TokenResponse, Error> {
        // Does the same named forwarding for refresh; nothing from the returned TokenResponse is
        // kept in this class.
        return getAuthenticatedAccessTokenDataSource.refreshAccessToken(
            grantType = grantType,
            codeVerifier = codeVerifier,
            redirectUri = redirectUri,
            refreshToken = refreshToken,
            clientId = clientId,
            clientVersion = clientVersion
        )
    }

    /**
     * Not suspending: decoding runs synchronously on the caller's thread through jwtDecoder, and
     * its IdToken is returned directly.
     */
    override fun decodeJwtToken(token: String): IdToken? {
        return jwtDecoder.decodeJwt(token)
    }

}

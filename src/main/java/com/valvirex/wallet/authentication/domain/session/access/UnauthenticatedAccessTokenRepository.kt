/*
 * Both token calls report failure through the Error side of Result, and decoding reports failure
 * as a null IdToken.
 */
package com.valvirex.wallet.authentication.domain.session.access

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken

/**
 * This interface gets and refreshes the unauthenticated access tokens and decodes ID tokens.
 */
interface UnauthenticatedAccessTokenRepository {
    /**
     * Here codeVerifier comes before redirectUri, but refreshAccessToken takes them in the
     * opposite order, so positional arguments cannot be copied from one call to the other.
     */
    fun getAccessToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        clientId: String,
        clientVersion: String
    ): Result<UnauthenticatedTokenInformation, Error>

    fun refreshAccessToken(
        redirectUri: String,
        codeVerifier: String,
        clientId: String,
        refreshToken: String,
        clientVersion: String
    ): Result<UnauthenticatedTokenInformation, Error>

    /**
     * A null result means no IdToken was produced from the token string.
     */
    fun decodeJwtToken(token: String): IdToken?
}

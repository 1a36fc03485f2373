/*
 * Exchanges an authorization code for tokens, and renews them with a refresh token, through the
 * form-encoded token service, turning each HTTP outcome into a Result. Both requests share one
 * mutable header map and change only its tracking id before calling the service. handleCall then
 * sends success through UnauthenticatedTokenMapper and failure through a local error mapper. JWT
 * decoding goes straight to the injected decoder.
 */
package com.valvirex.wallet.authentication.data.session.access

import com.valvirex.common.network.library.framework.utils.handleCall
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.session.access.UnauthenticatedAccessTokenRepository
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.domain.utils.JwtSignInDecoder
import com.valvirex.wallet.authentication.framework.utils.getErrorWithCodeAndMessageFromErrorBody

class UnauthenticatedAccessTokenRepositoryImpl(
    private val jwtDecoder: JwtSignInDecoder,
    private val unauthTokenService: UnauthenticatedAccessTokenService,
    private val unauthenticatedTokenMapper: UnauthenticatedTokenMapper
) : UnauthenticatedAccessTokenRepository {

    /**
     * This map is shared by both requests for the life of the instance. The tracking id entry
     * stays in the map, so each request carries the value written just before it.
     */
    private val headers: HashMap<String, String?> = hashMapOf(
        "Content-Type" to "application/x-www-form-urlencoded",
        "i-prlb" to "e"
    )

    override fun getAccessToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        clientId: String,
        clientVersion: String
    ): Result<UnauthenticatedTokenInformation, Error> {
        // This overwrites whatever the last call stored, so a code exchange is tagged
        // android-token- followed by clientVersion.
        headers["dev-tracking-id"] = "android-token-$clientVersion"
        val accessTokenCall = unauthTokenService.getAccessToken(
            headersMap = headers,
            redirectUri = redirectUri,
            codeVerifierKey = codeVerifier,
            clientIdKey = clientId,
            codeKey = code,
            grantTypeKey = GRANT_TYPE_AUTH
        )

        // The error body is not read here: every failure becomes Error.Unknown with the message,
        // the status code twice and the request path. The code verifier is passed to the mapper
        // because the token response does not contain it.
        return accessTokenCall.handleCall({
            unauthenticatedTokenMapper.toAccessTokenInformation(
                it,
                codeVerifier
            )
        }, { httpCode, message, httpPath, body ->
            val statusCode = httpCode.toInt()
            Error.Unknown(message, statusCode, responseCode = statusCode, path = httpPath)
        })
    }

    override fun refreshAccessToken(
        redirectUri: String,
        codeVerifier: String,
        clientId: String,
        refreshToken: String,
        clientVersion: String
    ): Result<UnauthenticatedTokenInformation, Error> {
        headers["dev-tracking-id"] = "android-refresh-token-$clientVersion"
        val refreshAccessTokenCall = unauthTokenService.refreshAccessToken(
            headersMap = headers,
            redirectUri = redirectUri,
            codeVerifierKey = codeVerifier,
            clientIdKey = clientId,
            grantTypeKey = GRANT_TYPE_REFRESH,
            refreshTokenKey = refreshToken,
        )

        return refreshAccessTokenCall.handleCall({
            unauthenticatedTokenMapper.toAccessTokenInformation(
                it,
                codeVerifier
            )
        }, { httpCode, message, httpPath, body ->
            val statusCode = httpCode.toInt()
            body?.let { errorBody ->
                val error = getErrorWithCodeAndMessageFromErrorBody(statusCode, errorBody)
                // An error parsed from the body wins. If the body is null or
                // getErrorWithCodeAndMessageFromErrorBody returns null, the failure falls back to
                // Error.Unknown, as in getAccessToken.
                if (error != null) {
                    return@handleCall error
                }
            }
            Error.Unknown(message, statusCode, responseCode = statusCode, path = httpPath)
        })
    }

    override fun decodeJwtToken(token: String): IdToken? {
        return jwtDecoder.decodeJwt(token)
    }
}

private const val GRANT_TYPE_AUTH = "authorization_code"

private const val GRANT_TYPE_REFRESH = "refresh_token"

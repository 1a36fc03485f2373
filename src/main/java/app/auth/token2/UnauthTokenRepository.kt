/*
 * Implements the unauthenticated token repository on top of TokenApi: exchanging an authorization
 * code for tokens, refreshing tokens, and parsing ID tokens through the injected parser. Both
 * network methods write a tracking header into one shared header map and send the request. They
 * then convert the Call with toResult, mapping a successful body through TokenInformationMapper
 * along with the code verifier passed in.
 */
package app.auth.token2

import app.result.AuthError
import app.result.Result2
import auth.domain.IdTokenParser
import calls.toResult
import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import l40.UnauthAccessTokenRepository

class UnauthTokenRepository(
    private val jwtDecoder: IdTokenParser,
    private val unauthTokenService: TokenApi,
    private val unauthenticatedTokenMapper: TokenInformationMapper,
) : UnauthAccessTokenRepository {
    /**
     * Both request methods mutate this map in place, so its dev-tracking-id entry holds whatever
     * the last call wrote.
     */
    private val headers = hashMapOf(
        "Content-Type" to "application/x-www-form-urlencoded",
        "i-prlb" to "e"
    )

    override fun parseIdToken(token: String): IdToken? {
        return jwtDecoder.parseIdToken(token)
    }


    override fun refreshAccessToken(
        redirectUri: String,
        codeVerifier: String,
        clientId: String,
        refreshToken: String,
        clientVersion: String,
    ): Result2<UnauthenticatedTokenInformation, AuthError> {
        // Replaces the entry left by any earlier call with one suffixed by clientVersion.
        headers["dev-tracking-id"] = "android-refresh-token-$clientVersion"
        return unauthTokenService.refreshAccessToken(
            headers = headers,
            redirectUri = redirectUri,
            codeVerifier = codeVerifier,
            clientId = clientId,
            grantType = "refresh_token",
            refreshToken = refreshToken
        ).toResult(
            { tokenResponse -> unauthenticatedTokenMapper.toTokenInformation(tokenResponse, codeVerifier) },
            ResponseErrorParser
        )
    }

    /**
     * POST /token
     */
    override fun exchangeCodeForToken(
        code: String,
        codeVerifier: String,
        redirectUri: String,
        clientId: String,
        clientVersion: String
    ): Result2<UnauthenticatedTokenInformation, AuthError> {
        headers["dev-tracking-id"] = "android-token-$clientVersion"
        // Unlike refresh, failures here go to ErrorResponseFactory, which builds an Unknown error
        // from status, message and path and ignores any error body.
        return unauthTokenService.requestToken(
            headers = headers,
            grantType = "authorization_code",
            redirectUri = redirectUri,
            codeVerifier = codeVerifier,
            clientId = clientId,
            code = code,
        ).toResult(
            { body -> unauthenticatedTokenMapper.toTokenInformation(body, codeVerifier) },
            ErrorResponseFactory
        )
    }


}

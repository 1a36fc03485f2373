/*
 * Declares the token operations of an authorization-code sign-in: trading a code for tokens,
 * refreshing those tokens, and turning an ID token string into an IdToken. The two suspend calls
 * report their outcome as a Result holding either a TokenResponse or an AuthError.
 */
package app.auth4

import app.result.AuthError
import app.result.Result
import com.valvirex.wallet.authentication.domain.token.model.IdToken
import com.valvirex.wallet.authentication.framework.token.model.TokenResponse

interface AuthTokenService {
    suspend fun exchangeCodeForToken(grantType: String,
                                     codeVerifier: String,
                                     redirectUri: String,
                                     state: String,
                                     code: String,
                                     clientId: String,
                                     authorizationValue: String,
                                     clientVersion: String): Result<TokenResponse, AuthError>
    /**
     * Takes the same verifier, redirect URI, client and version arguments as the code exchange,
     * but a refresh token replaces the state and code.
     */
    suspend fun refreshTokens(grantType: String,
                              codeVerifier: String,
                              redirectUri: String,
                              refreshToken: String,
                              clientId: String,
                              authorizationValue: String,
                              clientVersion: String): Result<TokenResponse, AuthError>

    fun parseIdToken(token: String): IdToken
}

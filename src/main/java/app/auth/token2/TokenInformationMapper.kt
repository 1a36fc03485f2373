/*
 * Copies each field of a token response into an UnauthenticatedTokenInformation. The code verifier
 * is taken from the caller rather than from the response, so it must be the one sent with the
 * request.
 */
package app.auth.token2

import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.framework.token.UnauthenticatedTokenResponse

class TokenInformationMapper {
    fun toTokenInformation(input: UnauthenticatedTokenResponse, codeVerifier: String): UnauthenticatedTokenInformation {
        return UnauthenticatedTokenInformation(
            accessToken = input.access_token,
            refreshToken = input.refresh_token,
            tokenType = input.token_type,
            codeVerifier = codeVerifier,
            expiresIn = input.expires_in,
            idToken = input.id_token
        )
    }
}

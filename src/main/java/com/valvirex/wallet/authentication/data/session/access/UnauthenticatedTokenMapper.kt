/*
 * Converts the token endpoint's response into the domain token model field by field, adding the
 * code verifier supplied by the caller because the response does not carry one; nothing is
 * validated or defaulted.
 */
package com.valvirex.wallet.authentication.data.session.access

import com.valvirex.wallet.authentication.domain.session.access.model.UnauthenticatedTokenInformation
import com.valvirex.wallet.authentication.framework.token.UnauthenticatedTokenResponse

class UnauthenticatedTokenMapper {
    fun toAccessTokenInformation(
        input: UnauthenticatedTokenResponse, codeVerifier: String
    ): UnauthenticatedTokenInformation {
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

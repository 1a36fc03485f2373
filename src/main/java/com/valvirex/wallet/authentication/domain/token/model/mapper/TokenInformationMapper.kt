/*
 * Maps the token endpoint's response to the TokenInformation the library hands back to the app.
 */
package com.valvirex.wallet.authentication.domain.token.model.mapper

import com.valvirex.wallet.authentication.domain.token.model.TokenInformation
import com.valvirex.wallet.authentication.framework.token.model.TokenResponse

class TokenInformationMapper {
    fun toTokenInformation(input: TokenResponse): TokenInformation {
        return TokenInformation(
            accessToken = input.accessToken,
            refreshToken = input.refreshToken,
            idToken = input.idToken,
            tokenType = input.tokenType,
            expiresIn = input.expiresIn,
            scope = input.scope
        )
    }
}

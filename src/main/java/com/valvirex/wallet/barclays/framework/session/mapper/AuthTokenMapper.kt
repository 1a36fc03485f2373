/*
 * Turns the auth-token and refresh-token network responses into domain token models by copying
 * fields one to one, with no conversion.
 */
package com.valvirex.wallet.barclays.framework.session.mapper

import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.model.BarclaysRefreshToken
import com.valvirex.wallet.barclays.framework.session.model.AuthTokenResponse
import com.valvirex.wallet.barclays.framework.session.model.RefreshTokenResponse

internal class AuthTokenMapper {
    fun toBarclaysAccessToken(authTokenResponse: AuthTokenResponse) = BarclaysAccessToken(
        accessToken = authTokenResponse.accessToken,
        tokenType = authTokenResponse.tokenType,
        refreshToken = authTokenResponse.refreshToken,
        expiresIn = authTokenResponse.expiresIn,
        idToken = authTokenResponse.idToken,
    )

    /**
     * A refresh response carries over only the new access token and its expiry; no refresh token
     * or id token is mapped.
     */
    fun toBarclaysRefreshToken(refreshTokenResponse: RefreshTokenResponse) =
        BarclaysRefreshToken(
            accessToken = refreshTokenResponse.accessToken,
            expiresIn = refreshTokenResponse.expiresIn,
        )
}

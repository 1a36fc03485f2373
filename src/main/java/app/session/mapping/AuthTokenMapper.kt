/*
 * Converts an auth token response from the framework layer into the domain BarclaysAccessToken.
 */
package app.session.mapping

import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.framework.session.model.AuthTokenResponse

class AuthTokenMapper {

    fun toBarclaysAccessToken(
        authTokenResponse: AuthTokenResponse
    ): BarclaysAccessToken {
        // All five fields are copied one-to-one by name, with no checks or unit conversion, so
        // expiresIn keeps the response's value.
        return BarclaysAccessToken(
            accessToken = authTokenResponse.accessToken,
            tokenType = authTokenResponse.tokenType,
            idToken = authTokenResponse.idToken,
            expiresIn = authTokenResponse.expiresIn,
            refreshToken = authTokenResponse.refreshToken,
        )
    }
}

/*
 * Fetches Barclays access tokens and decodes JWT ID tokens by passing each call unchanged to an
 * injected collaborator. It holds no state of its own, so its two methods can be called in any
 * order.
 */
package com.valvirex.wallet.barclays.data.session

import app.result.Result
import com.valvirex.wallet.barclays.domain.session.AccessTokenBarclaysRepository
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.domain.utils.JwtSignInBarclaysDecoder
import com.valvirex.wallet.barclays.domain.utils.error.Error

internal class AccessTokenBarclaysRepositoryImpl(
    private val jwtDecoder: JwtSignInBarclaysDecoder,
    private val getTokenDataSource: GetTokenDataSource
) : AccessTokenBarclaysRepository {

    override suspend fun getAccessToken(
        code: String,
        redirectUri: String,
        grantType: String,
        scope: String
    ): Result<BarclaysAccessToken, Error> {
        // Null arguments pass through as they are, and the data source decides how to handle them
        // and which Error to return.
        return getTokenDataSource.getAuthenticationToken(
            code = code,
            redirectUri = redirectUri,
            grantType = grantType,
            scope = scope
        )
    }

    override fun decodeJwtToken(token: String): IdToken {
        return jwtDecoder.decodeJwt(token)
    }
}

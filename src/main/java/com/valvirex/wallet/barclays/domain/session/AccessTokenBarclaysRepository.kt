/*
 * Contract for exchanging an authorization code for a Barclays access token and for decoding a JWT
 * into an IdToken.
 */
package com.valvirex.wallet.barclays.domain.session

import app.result.Result
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.session.model.IdToken
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface AccessTokenBarclaysRepository {
    suspend fun getAccessToken(
        code: String,
        redirectUri: String,
        grantType: String,
        scope: String
    ): Result<BarclaysAccessToken, Error>

    /**
     * Synchronous, so a failure here shows up as a thrown exception, not as a Result.
     */
    fun decodeJwtToken(token: String): IdToken
}

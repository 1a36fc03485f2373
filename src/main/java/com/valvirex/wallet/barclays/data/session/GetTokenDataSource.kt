/*
 * Declares the suspending call that requests an authentication token and returns either a
 * BarclaysAccessToken or an Error.
 */
package com.valvirex.wallet.barclays.data.session

import app.result.Result
import com.valvirex.wallet.barclays.domain.session.model.BarclaysAccessToken
import com.valvirex.wallet.barclays.domain.utils.error.Error

interface GetTokenDataSource {
    suspend fun getAuthenticationToken(
        code: String?,
        redirectUri: String?,
        grantType: String?,
        scope: String?
    ): Result<BarclaysAccessToken, Error>
}

/*
 * Contract for fetching a customer's OneTrust JWT, with the caller supplying both request headers
 * on every call and getting back a Result.
 */
package com.valvirex.velmedex.data.onetrust

import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface OneTrustDataSource {
    fun getJwtTokenByCustomerId(
        customerId: String,
        xAppHeader: String,
        authorizationHeader: String
    ): Result<OneTrustJwtTokenModel, Error>
}

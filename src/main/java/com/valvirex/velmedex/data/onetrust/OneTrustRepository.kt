/*
 * Repository contract that wraps the OneTrust JWT lookup in a Flow, where each emission carries
 * either the token model or an Error.
 */
package com.valvirex.velmedex.data.onetrust

import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface OneTrustRepository {
    fun getJwtTokenByCustomerId(
        customerId: String,
        xAppHeader: String,
        authorizationHeader: String
    ): Flow<Result<OneTrustJwtTokenModel, Error>>
}

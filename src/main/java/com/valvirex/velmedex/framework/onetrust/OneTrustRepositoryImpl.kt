/*
 * Adapts the blocking data-source call to a cold Flow that emits exactly one Result per
 * collection.
 */
package com.valvirex.velmedex.framework.onetrust

import com.valvirex.velmedex.data.onetrust.OneTrustDataSource
import com.valvirex.velmedex.data.onetrust.OneTrustRepository
import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class OneTrustRepositoryImpl(private val oneTrustDataSource: OneTrustDataSource) : OneTrustRepository {

    override fun getJwtTokenByCustomerId(customerId: String, xAppHeader: String, authorizationHeader: String): Flow<Result<OneTrustJwtTokenModel, Error>> = flow {
        // The request runs only when the flow is collected, in the collector's context unless the
        // caller applies flowOn. A second collector triggers a second request.
        val result = oneTrustDataSource.getJwtTokenByCustomerId(customerId, xAppHeader, authorizationHeader)
        emit(result)
    }
}

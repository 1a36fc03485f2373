/*
 * Exposes the OneTrust token request to callers as a Flow. It moves the upstream work onto a
 * background dispatcher.
 */
package com.valvirex.velmedex.framework.onetrust

import com.valvirex.velmedex.data.onetrust.OneTrustRepository
import com.valvirex.velmedex.domain.onetrust.model.OneTrustJwtTokenModel
import com.valvirex.common.utils.domain.Error
import app.result.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher defaults to Dispatchers.IO. Passing another dispatcher changes where the
 * repository's blocking request runs.
 */
class OneTrustUseCase(private val oneTrustRepository: OneTrustRepository, private val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    fun getOneTrustJwtToken(customerId: String, xAppHeader: String, authorization: String): Flow<Result<OneTrustJwtTokenModel, Error>> {
        // flowOn affects only the operators above it, so the repository call runs on the
        // dispatcher while collectors keep their own context. conflate then hands a slow collector
        // only the latest Result.
        return oneTrustRepository.getJwtTokenByCustomerId(customerId, xAppHeader, authorization).flowOn(dispatcher).conflate()
    }
}

/*
 * Applies or removes redeemed points by passing caller-supplied headers straight to the
 * repository. It then wraps the repository flow with catchWithUnknownError, moves the upstream
 * work onto the dispatcher and conflates emissions, so a slow collector sees only the latest
 * result.
 */
package com.valvirex.velmedex.domain.home.buy.checkout

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.RedeemPoints
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * Unlike the repository, dispatcher is a public property, so callers can read which dispatcher the
 * upstream work runs on.
 */
class RedeemPointsUseCase(
    private val repository: RedeemPointsRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun redeemPoints(headers: Map<String, Any>, redeemPoints: RedeemPoints): Flow<Result<Checkout, Error>> {
        return repository.redeemPoints(headers, redeemPoints)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

    fun removePoints(headers: Map<String, Any>): Flow<Result<Checkout, Error>> {
        return repository.removePoints(headers)
            .catchWithUnknownError()
            .flowOn(dispatcher)
            .conflate()
    }

}

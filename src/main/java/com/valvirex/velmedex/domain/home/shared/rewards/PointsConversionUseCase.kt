/*
 * Wraps the repository calls so callers get flows that run upstream on the given dispatcher, turn
 * thrown exceptions into Failure results, and keep only the latest value when a collector lags.
 */
package com.valvirex.velmedex.domain.home.shared.rewards

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * dispatcher defaults to Dispatchers.IO, and flowOn applies it to the repository flow and the
 * catch step.
 */
class PointsConversionUseCase(private val repository: PointsConversionRepository, val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * Always passes an empty header map; type falls back to Discount when omitted.
     */
    fun getConversionList(currentPoints: Int, subtotal: Double?, type: ConversionType = ConversionType.Discount): Flow<Result<ConversionListItems, Error>> =
        repository.getConversionList(currentPoints, subtotal, type, hashMapOf()).catch {
            // A null message becomes the text "null" through toString, and the throwable is kept
            // as the cause.
            emit(Failure(Error.Unknown(it.message.toString(), throwable = it)))
        }.flowOn(dispatcher).conflate()

    fun convertExpiredCashToPoints(code: String): Flow<Result<WalletResponse, Error>> =
        repository.convertExpiredCashToPoints(code, hashMapOf()).catch {
            emit(Failure(Error.Unknown(it.message.toString(), throwable = it)))
        }.flowOn(dispatcher).conflate()
}

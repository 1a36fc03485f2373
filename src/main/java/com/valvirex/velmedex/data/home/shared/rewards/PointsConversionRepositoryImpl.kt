/*
 * Adapts the suspending points-conversion source to the Flow-based repository contract. Each
 * method wraps one source call in a cold flow that emits its Result once and then completes, so
 * the call runs again on every new collection.
 */
package com.valvirex.velmedex.data.home.shared.rewards

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.ConversionType
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionRepository
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class PointsConversionRepositoryImpl(
    private val pointsConversionDataSource: PointsConversionDataSource,
) : PointsConversionRepository {
    override fun getConversionList(
        currentPoints: Int,
        subtotal: Double?,
        type: ConversionType,
        headers: HashMap<String, String>
    ): Flow<Result<ConversionListItems, Error>> = flow {
        // Arguments pass through unchanged, and an Error result is emitted as a value, not thrown.
        emit(pointsConversionDataSource.getConversionList(currentPoints, subtotal, type, headers))
    }
    override fun convertExpiredCashToPoints(
        code: String,
        headers: HashMap<String, String>
    ): Flow<Result<WalletResponse, Error>> = flow {
        // Same single-emission pattern as the list call.
        emit(pointsConversionDataSource.convertExpiredCashToPoints(code, headers))
    }
}

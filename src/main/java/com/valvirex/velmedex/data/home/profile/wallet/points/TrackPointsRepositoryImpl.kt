/*
 * Exposes the data source's suspending points-summary lookup as a Flow, so callers that collect
 * flows can use it.
 */
package com.valvirex.velmedex.data.home.profile.wallet.points

import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsRepository
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TrackPointsRepositoryImpl(private val trackPointsDataSource: TrackPointsDataSource) :
    TrackPointsRepository {
    override fun getPointsSummary(headers: MutableMap<String, String>): Flow<Result<TrackPointsResponse, AuthError>> =
        flow {
            // The flow is cold, so each collection makes one fresh call with the same headers and
            // emits exactly one Result, then completes. The data source reports an Error; the
            // repository answers with an AuthError.
            emit(when (val result = trackPointsDataSource.getPointsSummary(headers)) {
                is Success -> result
                is Failure -> Failure(AuthError.Unknown(result.reason.message, result.reason.errorCode, result.reason.throwable))
            })
        }
}

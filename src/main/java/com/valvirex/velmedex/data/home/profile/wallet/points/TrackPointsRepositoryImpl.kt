/*
 * Exposes the data source's suspending points-summary lookup as a Flow, so callers that collect
 * flows can use it.
 */
package com.valvirex.velmedex.data.home.profile.wallet.points

import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsRepository
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TrackPointsRepositoryImpl(private val trackPointsDataSource: TrackPointsDataSource) :
    TrackPointsRepository {
    override fun getPointsSummary(headers: Map<String, String>): Flow<Result<TrackPointsResponse, Error>> =
        flow {
            // The flow is cold, so each collection makes one fresh call with the same headers and
            // emits exactly one Result, then completes.
            emit(trackPointsDataSource.getPointsSummary(headers))
        }
}

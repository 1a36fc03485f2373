/*
 * Serves the loyalty points summary to the data layer. The Retrofit Call is built from the
 * caller's headers, and the inherited makeCall then turns it into a TrackPointsResponse or an
 * Error.
 */
package com.valvirex.velmedex.framework.home.profile.wallet.points

import com.valvirex.velmedex.data.home.profile.wallet.points.TrackPointsDataSource
import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

internal class TrackPointsDataSourceImpl(
    private val trackPointsService: TrackPointsService
) : ErrorHandlerDataSource(), TrackPointsDataSource {

    override suspend fun getPointsSummary(
        headers: Map<String, String>
    ): Result<TrackPointsResponse, Error> = makeCall(trackPointsService.getPointsSummary(headers))

}

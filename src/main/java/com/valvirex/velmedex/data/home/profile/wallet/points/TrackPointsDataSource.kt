/*
 * Declares a suspending lookup of the points summary that returns a Result holding either a
 * TrackPointsResponse or an Error.
 */
package com.valvirex.velmedex.data.home.profile.wallet.points

import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface TrackPointsDataSource {
    suspend fun getPointsSummary(headers: Map<String, String>): Result<TrackPointsResponse, Error>
}

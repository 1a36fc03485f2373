/*
 * Declares the Retrofit GET for the loyalty points summary. It sends every entry of the given
 * header map and no query parameters.
 */
package com.valvirex.velmedex.framework.home.profile.wallet.points

import com.valvirex.velmedex.domain.home.profile.wallet.points.TrackPointsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap

// Endpoints
private const val POINTS_SUMMARY_API = "ux/mobile/v1/loyalty/points-summary"

internal interface TrackPointsService {

    @GET(POINTS_SUMMARY_API)
    fun getPointsSummary(
        @HeaderMap headers: Map<String, String>
    ): Call<TrackPointsResponse>
}

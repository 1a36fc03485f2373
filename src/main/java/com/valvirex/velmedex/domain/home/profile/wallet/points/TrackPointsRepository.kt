/*
 * Abstracts fetching a points summary as a Flow of results.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.points

import kotlinx.coroutines.flow.Flow
import app.result.AuthError
import app.result.Result2

interface TrackPointsRepository {
    /**
     * The caller builds the headers, as TrackPointsUseCase does.
     */
    fun getPointsSummary(headers: MutableMap<String, String>): Flow<Result2<TrackPointsResponse, AuthError>>
}

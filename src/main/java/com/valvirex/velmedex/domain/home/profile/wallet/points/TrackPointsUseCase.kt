/*
 * Asks the repository for a points summary with headers built for each call, maps the results,
 * runs that upstream work on a dispatcher and drops consecutive equal emissions.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.points

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import app.result.ResultMapper
import app.result.AuthError
import app.result.Result2

class TrackPointsUseCase(
    private val repository: TrackPointsRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    fun getPointsSummary(shouldUseLoyaltyMicroservice: Boolean = false):
            Flow<Result2<TrackPointsResponse, AuthError>> {
        // Built fresh on each call, so the mode header never carries over to a later call.
        val headers: MutableMap<String, String> = hashMapOf()

        // Routes the request to the loyalty microservice instead of the default backend
        if (shouldUseLoyaltyMicroservice) {
            headers["x-api-mode"] = "microservice"
        }

        // flowOn covers only the upstream repository and mapping stages; distinctUntilChanged then
        // skips any result equal to the one before it.
        return ResultMapper.mapResult(repository.getPointsSummary(headers))
            .flowOn(dispatcher)
            .distinctUntilChanged()

    }
}

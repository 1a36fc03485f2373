/*
 * Exposes the repository's polling flow to callers.
 */
package com.valvirex.velmedex.framework.home.browse.peldeto

import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import com.valvirex.common.utils.domain.Error as VelmedexError

class PeldeToUseCase(
    private val peldeToRepository: PeldeToRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * flowOn runs the loop and its non-suspending data source call on the dispatcher, which is IO
     * by default. conflate then lets a slow collector skip to the latest Result instead of
     * queueing every one.
     */
    fun getPromoData(): Flow<Result<PeldeToModel, VelmedexError>> =
        peldeToRepository.getPromoData().flowOn(dispatcher).conflate()
}

/*
 * Exposes the kill switch state as a flow that either fetches once or polls without end, depending
 * on the retry interval set at construction.
 */
package com.valvirex.velmedex.data.killswitch

import com.valvirex.velmedex.domain.killswitch.KillSwitchRepository
import com.valvirex.velmedex.domain.killswitch.model.KillSwitchDto
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class KillSwitchRepositoryImpl(
    private val killSwitchDataSource: KillSwitchDataSource,
    private val retry: Int = 0
) : KillSwitchRepository {
    override fun getKillSwitchStatus(): Flow<Result<KillSwitchDto, Error>> = flow {
        // A zero or negative retry means one fetch, then completion.
        if (retry <= 0) {
            emit(killSwitchDataSource.getKillSwitchStatus())
        } else {
            // Poll the status every `retry` seconds for as long as the flow is collected
            while (true) {
                // The wait comes before each fetch, so with retry = 5 the first result arrives
                // after 5000 ms.
                delay(retry * 1000L)
                emit(killSwitchDataSource.getKillSwitchStatus())
            }
        }
    }
}

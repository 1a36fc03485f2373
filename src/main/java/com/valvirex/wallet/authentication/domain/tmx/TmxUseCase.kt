/*
 * Runs a device profiling session through TmxManager and turns its callback result into a one-shot
 * Flow of the session ID. Each collection starts a new profile and suspends until the callback
 * completes a deferred. It then measures the elapsed time, records an analytics event, and emits
 * either the session ID or an Unknown error before closing. The work runs on the given dispatcher,
 * IO by default.
 */
package com.valvirex.wallet.authentication.domain.tmx

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import com.valvirex.wallet.authentication.app.config.newrelic.NRInstance
import com.valvirex.wallet.authentication.framework.tmx.TMXDataEvent
import com.valvirex.wallet.authentication.framework.tmx.TMXProfilingHandleResponse
import com.valvirex.wallet.authentication.framework.tmx.TMXStatus
import com.valvirex.wallet.authentication.framework.tmx.TmxManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class TmxUseCase(
    private val tmxManager: TmxManager,
    private val newRelic: NRInstance,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Generates a TMX profiling session ID
     */
    fun getTmxSession(from: String): Flow<Result<String, Error>> {

        return callbackFlow {
            // Bridges the callback into a suspending wait. complete does nothing once the deferred
            // is already completed, so only the first callback response is used.
            val deferred = CompletableDeferred<TMXProfilingHandleResponse>()
            val tmxProfilingStartTime = System.currentTimeMillis()

            tmxManager.doProfile { profilingHandleResponse ->
                deferred.complete(profilingHandleResponse)
            }

            val result = deferred.await()
            val tmxProfilingEndTime = System.currentTimeMillis()
            // Wall-clock milliseconds spent waiting for the profile callback, for example a start
            // of 1000 and an end of 1450 give 450.
            val tmxProfilingDuration = tmxProfilingEndTime - tmxProfilingStartTime

            // The analytics event is recorded before the result is sent, so it is logged on both
            // the success and failure paths.
            launch {
                sendEventTMX(from, result.event, tmxProfilingDuration)
                // A null or empty session ID counts as failure, and the message is the prefix plus
                // the status code, or the fallback code when the status is null.
                if (result.sessionId.isNullOrEmpty()) {
                    send(
                        Failure(Error.Unknown("$ANDROID_PREFIX${getTmxStatusName(result.status)}"))
                    )
                } else {
                    send(Success(result.sessionId))
                }
                // Closing after the single send ends the flow for the collector and lets
                // awaitClose return.
                close()
            }
            // Keeps the producer open until close or cancellation, then cancels the producer scope
            // on exit.
            awaitClose {
                cancel()
            }
        }
            .flowOn(dispatcher)
            .conflate()
    }

    /**
     * Records the event's ordinal, name and description, plus the caller tag and the duration, as
     * one custom event under a fixed event name.
     */
    private fun sendEventTMX(from: String, event: TMXDataEvent, tmxProfilingDuration: Long) {
        val data = mapOf(
            TMX_STATUS to event.ordinal,
            TMX_STATUS_NAME to event.name,
            TMX_STATUS_DESC to event.description,
            TMX_CALLED_FROM to from,
            TMX_PROFILING_DURATION to tmxProfilingDuration
        )
        newRelic.recordCustomEvent(EVENT_ANALYZER_STATUS, data)
    }

    private fun getTmxStatusName(status: TMXStatus?) =
        status?.code ?: TMX_EMPTY_STATUS_CODE
}

/*
 * Turns one device profiling callback into a single-value flow and records its outcome in New
 * Relic. getTmxSession waits on a deferred for the callback, times that wait, then logs, emits the
 * session id or a failure, and closes. It runs on the given dispatcher (IO by default), and
 * conflation keeps only the latest value.
 */
package auth.tmx

import com.valvirex.wallet.authentication.framework.tmx.TMXDataEvent
import com.valvirex.wallet.authentication.framework.tmx.TMXProfilingHandleResponse
import app.analytics12.NewRelicWrapper
import profiling.ProfilingCallback
import app.result.AuthError
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.conflate

class TmxUseCase(
    private val tmxManager: ProfilingCallback,
    private val newRelic: NewRelicWrapper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Falls back to a fixed label when profiling gives no status, so the error code is never
     * empty.
     */
    private fun resolveStatusCode(status: com.valvirex.wallet.authentication.framework.tmx.TMXStatus?): String {
        return status?.code ?: "no_status_from_profiling"
    }

    private fun logProfilingEvent(from : String, event: TMXDataEvent, duration : Long){

        val statusError = mapOf(
            "tmx_status" to event.ordinal,
            "tmx_status_name" to event.name,
            "tmx_status_desc" to event.description,
            "tmx_profiling_called_from" to from,
            "tmx_profiling_duration" to duration
        )

        // Log TMX profiling status and duration in New Relic
        newRelic.recordEvent("ThreatAnalyzerStatus", statusError)
    }

    fun getTmxSession(from: String) : Flow<Result<String, AuthError>> {
        return (callbackFlow<Result<String, AuthError>> {
            // Lets the suspending block wait for the callback's response; any later completion is
            // ignored.
            val deferred = CompletableDeferred<TMXProfilingHandleResponse>()
            val startTime = System.currentTimeMillis()
            tmxManager.profile2 { profileResponse -> deferred.complete(profileResponse) }

            val profilingResponse = deferred.await()
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime

            // Record the outcome, emit the session id or an error, then close the channel
            launch {
                logProfilingEvent(from, profilingResponse.event, duration)

                // A null or empty session id is a failure, e.g. status code "E1" becomes
                // "Android_E1".
                if (profilingResponse.sessionId.isNullOrEmpty()) {
                    send(Failure(AuthError.Unknown(
                        "Android_${resolveStatusCode(profilingResponse.status)}"
                    )))
                } else {
                    send(Success(profilingResponse.sessionId))
                }

                // Ends the flow after its single value, which lets awaitClose return.
                close()

            }

            // Keeps the producer alive until the channel closes; if collection stops first, the
            // scope is cancelled.
            awaitClose { cancel() }
        }.flowOn(dispatcher)).conflate()
    }
}

/*
 * Measures how long a user stays on an advertiser page, keyed by parentGuid, and posts the elapsed
 * milliseconds as a time-on-site signal. Starting tracking stores a pending signal and a start
 * time, then launches a 240000 ms timeout. Whichever comes first sends the event: an explicit end
 * call, an app resume after an external browser, or the timeout. Sending clears all state for that
 * guid, so a later trigger finds no start time and posts nothing. The mutex guards the updates to
 * the timer, signal and start-time maps.
 */
package app.raltetia.repository

import font.FontLoader
import font.ResumeHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sdk.EventRepository
import sdk.SignalTimeOnSiteRepository
import signal.SignalAttribute
import signal.SignalEventData
import signal.SignalType
import signal.TimeOnSiteSignal
import config.SdkConfig
import java.util.concurrent.ConcurrentHashMap

internal class SignalTimeOnSiteRepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: EventRepository,
    private val lifeCycleObserver: FontLoader,
    private val roktSdkConfig: SdkConfig
) : SignalTimeOnSiteRepository {
    /**
     * Holds one timeout job per guid; a new start for the same guid cancels the old job before it
     * is replaced.
     */
    private val activeTimers = ConcurrentHashMap<String, Job>()
    /**
     * Start time in epoch milliseconds; when it is missing, elapsedSince returns null and no event
     * is posted.
     */
    private val startTimes = ConcurrentHashMap<String, Long>()
    /**
     * The signal built at start; it supplies the identifiers and attributes of the posted event.
     */
    private val pendingSignals = ConcurrentHashMap<String, TimeOnSiteSignal>()
    private val resumeCallbacks = ConcurrentHashMap<String, ResumeHandler>()
    private val stateMutex = Mutex()

    /**
     * For example, a start at 1000 and a current time of 61000 give "60000".
     */
    private fun elapsedSince(parentGuid: String): String? =
        startTimes[parentGuid]?.let { (System.currentTimeMillis() - it).toString() }

    /**
     * On resume, this runs the end path with isExternalBrowser true, so returning from the
     * external browser counts as the page being closed.
     */
    private fun createResumeCallback(parentGuid: String): ResumeHandler = object : ResumeHandler {
        override fun resume() {
            recordTimeOnSiteEndTime(parentGuid, true)
        }
    }

    override suspend fun recordTimeOnSiteStartTime(
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<SignalAttribute>,
        attributes: List<SignalAttribute>,
        isExternalBrowser: Boolean
    ) {
        if (isExternalBrowser) {
            val resumeCallback = createResumeCallback(parentGuid)
            lifeCycleObserver.addResumeHandler(resumeCallback)
            synchronized(this) {
                resumeCallbacks[parentGuid] = resumeCallback
            }
        }

        val request = TimeOnSiteSignal(
            sessionId = sessionId,
            type = SignalType.SignalTimeOnSite,
            token = token,
            parentGuid = parentGuid,
            pageInstanceGuid = pageInstanceGuid,
            parent = "",
            attributes = attributes,
            extraMetadata = extraMetadata
        )

        // A repeat start for the same guid overwrites the signal and resets the clock, so only the
        // latest visit is measured.
        stateMutex.withLock {
            activeTimers[parentGuid]?.cancel()
            pendingSignals[parentGuid] = request
            startTimes[parentGuid] = System.currentTimeMillis()
        }
        // The start time is stored before the timer launches, so the timer always finds it unless
        // an end call has already cleared it.
        startTimer(parentGuid, isExternalBrowser)
    }

    override fun recordTimeOnSiteEndTime(parentGuid: String, isExternalBrowser: Boolean) {
        // This does not suspend, so the resume handler can call it; the work runs on
        // coroutineScope's own dispatcher.
        coroutineScope.launch {
            stateMutex.withLock {
                activeTimers[parentGuid]?.cancel()
            }
            // This is null if the event was already sent, so a second end call, or an end call
            // after the timeout, posts nothing.
            elapsedSince(parentGuid)?.let {
                sendTosEvent(parentGuid, it, "advertiserPageClosed", isExternalBrowser)
            }
        }
    }

    private suspend fun sendTosEvent(
        parentGuid: String,
        timeDifference: String,
        trigger: String,
        isExternalBrowser: Boolean
    ) {
        pendingSignals[parentGuid]?.let {
            // With the feature disabled nothing is posted, but the state below is still cleared.
            if (roktSdkConfig.isFeatureEnabled("time-on-site")) {
                eventRepository.postEvent(
                    signalType = it.type,
                    sessionId = it.sessionId,
                    parentGuid = it.parentGuid,
                    token = it.token,
                    pageInstanceGuid = it.pageInstanceGuid,
                    signalEventData = SignalEventData(
                        timeOnSite = timeDifference,
                        endOfSession = "true",
                        trigger = trigger,
                        pageContext = if (isExternalBrowser) "external" else "internal"
                    ),
                    signalAttributes = it.extraMetadata,
                    signalPlacementAttributes = it.attributes
                )
            }
        }

        stateMutex.withLock {
            activeTimers.remove(parentGuid)
            pendingSignals.remove(parentGuid)
            startTimes.remove(parentGuid)
        }
    }

    // Sends the event on its own when the page is not closed before the timeout
    private fun startTimer(parentGuid: String, isExternalBrowser: Boolean) {
        // When the timeout fires, the job removes its own entry through sendTosEvent.
        activeTimers[parentGuid] = coroutineScope.launch(ioDispatcher) {
            delay(TIME_OUT)
            elapsedSince(parentGuid)?.let {
                sendTosEvent(parentGuid, it, "timeout", isExternalBrowser)
            }
        }
    }

    private companion object {
        /**
         * 240000 ms is four minutes.
         */
        const val TIME_OUT = 240000L
    }
}

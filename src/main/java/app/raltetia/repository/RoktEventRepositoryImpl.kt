/*
 * Queues events posted by callers into a shared flow and sends them to the network in batches.
 * postEvent stamps each event with a fresh GUID and a formatted client time, then emits it. A
 * collector, launched at construction in the application scope, groups emitted events with chunk
 * and drops duplicates and events already sent. It then maps the rest to requests and sends them
 * with the current session on the IO dispatcher. inFlightEvents is the state shared between the
 * filter and the sender, and failures are posted as diagnostics rather than thrown.
 */
package app.raltetia.repository

import app.android.helpers.AppUtils
import app.diagnostics.DiagnosticCategory
import app.event.model.RoktEvent
import app.flow.chunk
import events.EventModel
import events.Metadata
import events.ObjectDataModel
import app.layout.ResponseMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.retry.RoktNetworkDataSource
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktEventRepository
import java.util.Date
import java.util.UUID

class RoktEventRepositoryImpl(
    roktCoroutineApplicationScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: RoktNetworkDataSource,
    private val roktDiagnosticRepository: RoktDiagnosticRepository,
    private val domainMapper: ResponseMapper,
    private val sessionStore: SessionManager
) : RoktEventRepository {

    /**
     * Created with no replay or buffer, so emit suspends until the subscriber has taken each
     * value, and an event emitted while no collector is subscribed is dropped.
     */
    private val eventFlow = MutableSharedFlow<RoktEvent>()
    /**
     * Holds events whose batch was sent without an exception; it is only ever added to, and
     * filterNewEvents reads it so an equal event is not sent twice.
     */
    private val inFlightEvents = mutableSetOf<RoktEvent>()

    companion object {
        private const val TIME_FLUSH = 25L
        private const val MAX_CHUNKS = 20
    }

    init {
        roktCoroutineApplicationScope.launch {
            // Runs for the life of the application scope; each list delivered by chunk (configured
            // with TIME_FLUSH and MAX_CHUNKS) is deduplicated by equality, then stripped of
            // already-sent events, and an empty result sends nothing.
            eventFlow
                .chunk(timeout = TIME_FLUSH, maxChunks = MAX_CHUNKS)
                .collect { events ->
                    filterNewEvents(events.distinct()).let {
                        if (it.isNotEmpty()) processEventQueue(it)
                    }
                }
        }
    }

    private fun filterNewEvents(events: List<RoktEvent>): List<RoktEvent> =
        events.filterNot { it in inFlightEvents }

    private suspend fun processEventQueue(events: List<RoktEvent>) {
        withContext(ioDispatcher) {
            // Any exception from mapping or sending is caught here, so the collector in init keeps
            // running for later batches; the diagnostic carries the page instance GUID of the last
            // event in the batch.
            runCatching {
                events
                    .map {
                        domainMapper.toEventRequest(event = it)
                    }.let { batch ->
                        datasource.sendEvents(batch, sessionStore.getSession())
                    }
                // Recorded only after sendEvents returns, so a failed batch stays out of the set
                // and its events can pass the filter again if re-emitted.
                inFlightEvents.addAll(events)
            }.onFailure { ex ->
                roktDiagnosticRepository.postDiagnostics(
                    category = DiagnosticCategory.EVENT,
                    message = AppUtils.describe(ex),
                    pageInstanceGuid = events.lastOrNull()?.pageInstanceGuid,
                )
            }
        }
    }

    override suspend fun postEvent(
        event: EventModel,
        sessionId: String,
        parentGuid: String,
        token: String,
        timeStamp: Long?,
        pageInstanceGuid: String,
        objectDataModel: ObjectDataModel?,
        extraMetadata: List<Metadata>,
        attributes: List<Metadata>
    ) {
        val guid = UUID.randomUUID().toString()
        // A null timeStamp falls back to the current time; otherwise Date reads it as epoch
        // milliseconds.
        val date = timeStamp?.let { Date(it) } ?: Date()
        val timestamp = AppUtils.roktDateFormat.format(date)

        // The two fixed entries come first, followed by the caller's extraMetadata, while the
        // attributes argument goes to the event's extraMetadata field instead.
        val metadata = listOf(
            Metadata("captureMethod", "ClientProvided"),
            Metadata("clientTimeStamp", timestamp)
        ) + extraMetadata

        eventFlow.emit(
            RoktEvent(
                parentId = sessionId,
                eventType = event,
                pageId = token,
                placementInstanceGuid = parentGuid,
                pageInstanceGuid = pageInstanceGuid,
                instanceGuid = guid,
                targetComponentId = objectDataModel,
                extraMetadata = attributes,
                metadata = metadata
            )
        )
    }
}

package networkevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One event as the events endpoint takes it. token is the page token the event was raised on.
 */
@Serializable
@SerialName("com.raltetia.network.model.event.EventRequest")
data class EventRequest(
    val sessionId: String,
    val eventType: EventType,
    val parentGuid: String,
    val pageInstanceGuid: String,
    val instanceGuid: String,
    val token: String,
    val attributes: List<EventEntry> = emptyList(),
    val metadata: List<EventEntry> = emptyList(),
)

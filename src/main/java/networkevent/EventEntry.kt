package networkevent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One name and value sent with an event, as an attribute or as metadata.
 */
@Serializable
@SerialName("com.raltetia.network.model.event.EventEntry")
data class EventEntry(val name: String, val value: String)

package app.event.model

import events.EventModel
import events.Metadata
import events.ObjectDataModel

/**
 * One event queued for sending. parentId is the session id and pageId the page token;
 * extraMetadata holds the event's attributes. Equal events count as repeats.
 */
data class RoktEvent(
    val parentId: String,
    val eventType: EventModel,
    val pageId: String,
    val placementInstanceGuid: String,
    val pageInstanceGuid: String,
    val instanceGuid: String,
    val targetComponentId: ObjectDataModel?,
    val extraMetadata: List<Metadata>,
    val metadata: List<Metadata>,
)

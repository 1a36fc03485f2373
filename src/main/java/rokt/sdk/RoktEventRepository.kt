/*
 * Declares posting a single event tied to a session, parent and token. The timestamp, page
 * instance, object data and metadata lists default to null, an empty string or empty lists.
 */
package rokt.sdk

import events.EventModel
import events.Metadata
import events.ObjectDataModel

interface RoktEventRepository {
    suspend fun postEvent(
        event: EventModel,
        sessionId: String,
        parentGuid: String,
        token: String,
        timeStamp: Long? = null,
        pageInstanceGuid: String = "",
        objectDataModel: ObjectDataModel? = null,
        extraMetadata: List<Metadata> = emptyList(),
        attributes: List<Metadata> = emptyList()
    )
}

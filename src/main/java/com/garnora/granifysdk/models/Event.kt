/*
 * Models a tracked event that kotlinx.serialization writes under the short keys e, et and ed, with
 * custom serializers for the type and the time. The companion factory stamps the current time and
 * adds the session's matching group from shared state.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.requests.RequestEncoder
import com.garnora.granifysdk.requests.matching.events.EventTypes
import com.garnora.granifysdk.serializers.DateSerializer
import com.garnora.granifysdk.serializers.EventTypesSerializer
import com.garnora.granifysdk.state.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import java.util.Date

@Serializable
data class Event(
    @SerialName("e")
    @Serializable(with = EventTypesSerializer::class)
    val event: EventTypes,
    @SerialName("et")
    @Serializable(with = DateSerializer::class)
    val eventTime: Date,
    @SerialName("ed")
    val data: Map<String, String>
) {
    fun toJSONObject(): JSONObject {
        val j = RequestEncoder().format
        // The event is encoded with the request format and then parsed again, so callers get an
        // org.json object keyed by the serial names.
        val encodedString = j.encodeToString(this)
        return JSONObject(encodedString)
    }

    companion object {
        fun createEventWithMatchingGroup(eventType: EventTypes, state: State): Event {
            return Event(
                event = eventType,
                eventTime = Date(),
                data = state.runSynced {
                    // With no session or no group, mg becomes "missing"; otherwise it is the group
                    // id as decimal text, so 17 gives "17".
                    val mg = session?.matchingGroup?.groupId?.toString() ?: "missing"
                    return@runSynced mapOf("mg" to mg)
                }
            )
        }
    }
}

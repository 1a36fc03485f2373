/*
 * Builds the body of an events POST. `create` reads the site, shopper and session from State,
 * takes the protocol version from the configuration, and wraps a single event. `toJSONObject` then
 * serializes the model and parses the result back into an org.json object for the requester.
 */
package com.garnora.granifysdk.requests.matching.events

import com.garnora.granifysdk.config.SDKConfiguration
import com.garnora.granifysdk.models.Event
import com.garnora.granifysdk.requests.RequestEncoder
import com.garnora.granifysdk.state.State
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import org.json.JSONArray
import org.json.JSONObject

@Serializable
class EventsRequestModel(
    @SerialName(value = "sid") val siteId: String? = null,
    @SerialName(value = "id") val id: String? = null,
    @SerialName(value = "s") val sessionId: String? = null,
    @SerialName(value = "x") val protocolVersion: Int? = null,
    @SerialName(value = "ev") val events: String? = null

) {
    fun toJSONObject(): JSONObject {
        val encoder = RequestEncoder()
        // The model is encoded to text with RequestEncoder's format and parsed again, so each call
        // builds a fresh encoder.
        return JSONObject(encoder.format.encodeToString(this))
    }

    companion object {
        fun create(sdkConfig: SDKConfiguration, state: State, event: Event): EventsRequestModel {
            // `events` holds the JSON array as a string rather than a nested object, so one event
            // is sent as text like "[{...}]".
            val jsonString = JSONArray(listOf(event.toJSONObject())).toString()

            // Each State field is read in its own `runSynced` block. With no session, `sessionId`
            // becomes the literal "missing" rather than null.
            return EventsRequestModel(
                siteId = state.runSynced { siteId.identifier },
                id = state.runSynced { shopper.uuid },
                sessionId = state.runSynced { session?.sessionId?.toString() ?: "missing" },
                protocolVersion = sdkConfig.protocolVersion,
                events = jsonString
            )
        }
    }
}

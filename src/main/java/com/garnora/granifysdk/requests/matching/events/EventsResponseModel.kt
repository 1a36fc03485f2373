/*
 * The events response carries no data: the deserializer ignores the JSON and returns an empty
 * model.
 */
package com.garnora.granifysdk.requests.matching.events

import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

class EventsResponseModel {
    class EventsResponseDeserializer : Deserializer<EventsResponseModel> {
        override fun toModel(json: JSONObject): EventsResponseModel {
            return EventsResponseModel()
        }
    }
}

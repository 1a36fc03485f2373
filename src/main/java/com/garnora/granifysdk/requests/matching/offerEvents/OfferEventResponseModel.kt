/*
 * Turns the matching server's offer-event reply into a model that carries one nullable
 * acknowledgement flag.
 */
package com.garnora.granifysdk.requests.matching.offerEvents

import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

internal class OfferEventResponseModel(
    val acknowledgement: Boolean?
) {

    class OfferEventResponseDeserializer: Deserializer<OfferEventResponseModel> {
        override fun toModel(json: JSONObject): OfferEventResponseModel {
            return OfferEventResponseModel(
                acknowledgement = getAcknowledgement(json)
            )
        }

        /**
         * Reads "ack" as an integer: 1 gives true, any other number such as 0 gives false, and an
         * absent key gives null. A value that cannot be read as a number makes getInt throw.
         */
        private fun getAcknowledgement(json: JSONObject): Boolean? {
            return if (json.has("ack")) {
                json.getInt("ack") == 1
            } else {
                null
            }
        }
    }
}

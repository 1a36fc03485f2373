/*
 * Holds an offer's optional value and coupon, built from JSON by OfferDeserializer or handled by
 * kotlinx serialization.
 */
package com.garnora.granifysdk.models.campaign

import com.garnora.granifysdk.serializers.Deserializer

import kotlinx.serialization.Serializable

import org.json.JSONObject

@Serializable
class Offer(
    val value: String? = null,
    val coupon: String? = null
) {
    class OfferDeserializer : Deserializer<Offer> {
        override fun toModel(json: JSONObject): Offer {
            // A field that is missing, JSON null or not a string becomes null.
            return Offer(
                if (json.isNull("value")) null else json["value"] as? String,
                if (json.isNull("coupon")) null else json["coupon"] as? String
            )
        }
    }
}

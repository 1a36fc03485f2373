/*
 * Gson deserializer for a polymorphic fulfillment-details response. It reads the fulfillmentType
 * string from the JSON object and hands the same JSON back to the deserialization context with the
 * matching subclass, so a value of the base type comes back as Dralatix, DropShip, Shipping or
 * Backorder.
 */
package com.valvirex.velmedex.config.deserializers

import com.valvirex.velmedex.data.home.buy.checkout.review.model.PlaceOrderFulfillmentDetailsResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class PlaceOrderFulfillmentDetailsResponseDeserializer : JsonDeserializer<PlaceOrderFulfillmentDetailsResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): PlaceOrderFulfillmentDetailsResponse {
        // asJsonObject throws if the element is not an object. A missing fulfillmentType field
        // makes get return null, so the asString call fails.
        val jsonObject = json.asJsonObject
        val fulfillmentType = jsonObject.get(FIELD_FULFILLMENT_TYPE).asString

        // Each match must be exact and case-sensitive; for example, "DRALATIX" falls through to the
        // error branch.
        return when (fulfillmentType) {
            DRALATIX_FULFILLMENT_TYPE -> context.deserialize(json, PlaceOrderFulfillmentDetailsResponse.Dralatix::class.java)
            DROPSHIP_FULFILLMENT_TYPE -> context.deserialize(json, PlaceOrderFulfillmentDetailsResponse.DropShip::class.java)
            SHIPPING_FULFILLMENT_TYPE -> context.deserialize(json, PlaceOrderFulfillmentDetailsResponse.Shipping::class.java)
            // Access-point orders become the same Shipping subclass as regular shipping.
            SHIPPING_ACCESS_POINT_FULFILLMENT_TYPE -> context.deserialize(json, PlaceOrderFulfillmentDetailsResponse.Shipping::class.java)
            BACKORDER_FULFILLMENT_TYPE -> context.deserialize(json, PlaceOrderFulfillmentDetailsResponse.Backorder::class.java)
            // Backorders at an access point likewise share the plain Backorder subclass.
            BACKORDER_ACCESS_POINT_FULFILLMENT_TYPE -> context.deserialize(json, PlaceOrderFulfillmentDetailsResponse.Backorder::class.java)
            else -> throw JsonParseException("Unknown fulfillmentType: $fulfillmentType")
        }
    }
}

private const val FIELD_FULFILLMENT_TYPE = "fulfillmentType"
private const val DRALATIX_FULFILLMENT_TYPE = "dralatix"
private const val DROPSHIP_FULFILLMENT_TYPE = "3rd-party"
private const val SHIPPING_FULFILLMENT_TYPE = "gap-items"
private const val SHIPPING_ACCESS_POINT_FULFILLMENT_TYPE = "access-point"
private const val BACKORDER_FULFILLMENT_TYPE = "gap-backorder"
private const val BACKORDER_ACCESS_POINT_FULFILLMENT_TYPE = "gap-backorder-access-point"

/*
 * Holds the order_updated integer from the server's reply. The deserializer reads it with getInt,
 * which throws if the key is missing or not numeric.
 */
package com.garnora.granifysdk.requests.matching.order

import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

internal class OrderResponseModel(val orderUpdated: Int) {
    class OrderResponseDeserializer : Deserializer<OrderResponseModel> {
        override fun toModel(json: JSONObject): OrderResponseModel {
            return OrderResponseModel(json.getInt("order_updated"))
        }
    }
}

package com.garnora.granifysdk.serializers

import org.json.JSONObject

/**
 * Builds a model from the JSON object of a service response.
 */
interface Deserializer<T> {
    fun toModel(json: JSONObject): T
}

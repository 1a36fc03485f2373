/*
 * Serializes any kotlinx-serializable value with the default Json configuration, either to a
 * string or to an org.json JSONObject parsed from that string.
 */
package com.garnora.granifysdk.requests

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

internal class RequestEncoder {
    val format: Json.Default = Json

    inline fun <reified T> toJSONObject(source: T): JSONObject =
        JSONObject(format.encodeToString(source))

    inline fun <reified T> toJSONString(source: T): String =
        format.encodeToString(source)
}

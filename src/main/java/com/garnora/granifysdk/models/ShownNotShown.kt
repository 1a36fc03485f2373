/*
 * Carries whether a campaign display may be shown, parsed from a JSON object by the nested
 * deserializer.
 */
package com.garnora.granifysdk.models

import com.garnora.granifysdk.serializers.Deserializer

import org.json.JSONObject

class ShownNotShown(
    val campaignId: Int,
    val displayId: String,
    val canShow: Boolean
) {
    class ShownNotShownDeserializer : Deserializer<ShownNotShown> {
        override fun toModel(json: JSONObject): ShownNotShown {
            // Keys cid, did and ms fill campaignId, displayId and canShow; the JSONObject getters
            // throw JSONException when a key is missing or cannot be converted.
            val campaignId = json.getInt("cid")
            val displayId = json.getString("did")
            val canShow = json.getBoolean("ms")
            return ShownNotShown(campaignId, displayId, canShow)
        }
    }

    override fun toString(): String {
        return "campaignId=$campaignId, displayId=$displayId, canShow=$canShow"
    }
}

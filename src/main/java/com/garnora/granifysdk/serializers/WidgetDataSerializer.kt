/*
 * Serializes a WidgetData by copying its campaign fields into a flat surrogate whose properties
 * carry the snake_case JSON keys, then encoding that surrogate with its generated serializer. The
 * outer class hands the nested surrogate serializer to its base class. Campaign shared data held
 * as org.json objects is reparsed into kotlinx JSON elements so it can be embedded as nested JSON.
 */
package com.garnora.granifysdk.serializers

import com.garnora.granifysdk.campaigns.webview.WidgetData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import org.json.JSONObject

class WidgetDataSerializer : CustomPropertyFlatteningSerializer<WidgetData>(
    serializer = WidgetDataSurrogateSerializer()
) {
    class WidgetDataSurrogateSerializer : SerializerOnly<WidgetData> {
        /**
         * Reports the surrogate's descriptor, so the described shape matches what serialize
         * writes.
         */
        override val descriptor: SerialDescriptor = WidgetDataSurrogate.serializer().descriptor

        @Serializable
        class WidgetDataSurrogate(
                val experiment: String,
                @SerialName("force_matching") val forceMatching: String? = null,
                val headline: String,
                @SerialName("id") val campaignId: Int,
                @SerialName("campaign_data") val campaignData: JsonElement? = null,
                @SerialName("is_multimatch") val isMultimatch: Boolean,
                @SerialName("offer_id") val offerId: String? = null,
                @SerialName("shared_offer_data") var sharedOfferData: JsonElement? = null,
                @SerialName("shared_user_data") var sharedUserData: JsonElement? = null,
                @SerialName("should_display") val shouldDisplay: Boolean? = null,
                val url: String? = null,
                @SerialName("widget_event") val widgetEvent: String? = null,
                @SerialName("widget_state_data") var widgetStateData: JsonElement? = null
        )

        override fun serialize(encoder: Encoder, value: WidgetData) {
            /**
             * Absent text fields become empty strings, not nulls: force_matching is always "", and
             * headline and offer_id fall back to "". widget_event is built from the offer id, so
             * offerId "42" gives "offer:42:shown" and a null offerId gives "offer::shown".
             */
            val surrogate = WidgetDataSurrogate(
                    experiment = value.campaign.experiment,
                    forceMatching = "",
                    headline = value.campaign.outcome?.headline ?: "",
                    campaignId = value.campaign.id,
                    campaignData = value.campaign.sharedData?.campaignData.convertJsonObject(),
                    isMultimatch = value.campaign.isMultiMatch,
                    offerId = value.campaign.offerId ?: "",
                    sharedOfferData = value.campaign.sharedData?.sharedOfferData.convertJsonObject(),
                    sharedUserData = value.campaign.sharedData?.sharedUserData.convertJsonObject(),
                    shouldDisplay = value.shouldDisplay,
                    url = value.assetURL,
                    widgetEvent = "offer:${value.campaign.offerId ?: ""}:shown",
                    widgetStateData = value.campaign.sharedData?.widgetStateData.convertJsonObject()
            )

            /**
             * Encoding through the generated surrogate serializer is what applies the SerialName
             * keys.
             */
            encoder.encodeSerializableValue(WidgetDataSurrogate.serializer(), surrogate)
        }

        // Converts an org.json object into a kotlinx JSON object, or null when absent
        private fun JSONObject?.convertJsonObject(): JsonElement? = this?.toString()?.let {
            // The JSONObject's own text is parsed back, so the result is an object and jsonObject
            // can cast it; a null receiver skips parsing.
            Json.parseToJsonElement(it).jsonObject
        }
    }
}

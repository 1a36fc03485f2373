/*
 * Defines the body of an offer-event request. Each field is mapped to a short wire key, and
 * toJSONObject turns the model into the JSONObject that the POST carries.
 */
package com.garnora.granifysdk.requests.matching.offerEvents

import com.garnora.granifysdk.requests.RequestEncoder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import org.json.JSONObject

@Serializable
internal class OfferEventRequestModel(
    @SerialName("cid") val campaignId: Int? = null,
    @SerialName("csid") val childSiteId: String? = null,
    @SerialName("events") var events:  ArrayList<String>? = null,
    @SerialName("oid") val offerID: String? = null,
    @SerialName("mm") val multiMatch: Boolean? = null,
    @SerialName("pid") val productID: String? = null,
    @SerialName("sid") val siteId: String? = null,
    @SerialName("uuid") val uuid: String? = null,
    @SerialName("x") val protocolVersion: Int? = null,
    @SerialName("cv") val codeVersion: String? = null,
    @SerialName("sku") val sku: String? = null
){
    /**
     * Encodes the model to a JSON string with RequestEncoder's format, then parses that string
     * back into a JSONObject. Whether null fields appear in the output depends on that format's
     * settings.
     */
    fun toJSONObject(): JSONObject {
        return JSONObject(RequestEncoder().format.encodeToString(this))
    }
}

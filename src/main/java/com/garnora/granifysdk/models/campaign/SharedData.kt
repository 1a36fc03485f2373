/*
 * Holds seven optional JSON sections and builds them from one JSON object through the nested
 * deserializer, which reads each section by a short key; any section can be null, so callers must
 * check each one.
 */
package com.garnora.granifysdk.models.campaign

import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

class SharedData(val sharedOfferData: JSONObject?,
                 val sharedUserData: JSONObject?,
                 val widgetStateData: JSONObject?,
                 val campaignData: JSONObject?,
                 val productData: JSONObject?,
                 val skuData: JSONObject?,
                 val siteData: JSONObject?) {
    class SharedDataDeserializer: Deserializer<SharedData> {
        override fun toModel(json: JSONObject): SharedData {
            // isNull is true for a missing key as well as a JSON null, so get is only reached for
            // present values; a present value that is not an object, such as an array or string,
            // also becomes null through the safe cast.
            val sharedOfferData = if(json.isNull("sod")) null else json.get("sod") as? JSONObject
            val sharedUserData = if(json.isNull("sud")) null else json.get("sud") as? JSONObject
            val widgetStateData = if(json.isNull("wsd")) null else json.get("wsd") as? JSONObject
            val campaignData = if(json.isNull("slots")) null else json.get("slots") as? JSONObject
            val productData = if(json.isNull("pd")) null else json.get("pd") as? JSONObject
            val skuData = if(json.isNull("spd")) null else json.get("spd") as? JSONObject
            val siteData = if(json.isNull("sd")) null else json.get("sd") as? JSONObject

            return SharedData(sharedOfferData, sharedUserData, widgetStateData, campaignData, productData, skuData, siteData)
        }
    }
}

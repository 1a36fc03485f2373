/*
 * Turns the log endpoint's reply into a model holding its integer "sent" value; getInt throws
 * JSONException when the key is missing or not numeric.
 */
package com.garnora.granifysdk.requests.matching.log

import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

data class LogResponseModel(val sentFlag: Int) {
    class LogResponseDeserializer : Deserializer<LogResponseModel> {
        override fun toModel(json: JSONObject): LogResponseModel {
            return LogResponseModel(getSentVal(json, "sent") as Int)
        }

        private fun getSentVal(json: JSONObject, key: String): Any = json.getInt(key)
    }
}

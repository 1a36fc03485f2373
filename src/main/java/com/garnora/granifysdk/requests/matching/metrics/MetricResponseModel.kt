/*
 * Carries no data: its deserializer ignores the JSON it is given and returns a new, empty model.
 */
package com.garnora.granifysdk.requests.matching.metrics

import com.garnora.granifysdk.serializers.Deserializer
import org.json.JSONObject

class MetricResponseModel {

    class MetricResponseDeserializer : Deserializer<MetricResponseModel> {
        override fun toModel(json: JSONObject): MetricResponseModel {
            return MetricResponseModel()
        }
    }

}

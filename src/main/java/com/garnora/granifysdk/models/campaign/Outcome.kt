/*
 * Holds an outcome's optional text, headline, style and locale, which OutcomeDeserializer fills
 * from a JSONObject; @Serializable lets kotlinx serialization handle the class too, with each
 * field defaulting to null.
 */
package com.garnora.granifysdk.models.campaign

import com.garnora.granifysdk.serializers.Deserializer

import kotlinx.serialization.Serializable

import org.json.JSONObject

@Serializable
class Outcome(
    val text: String? = null,
    val headline: String? = null,
    val style: String? = null,
    val locale: String? = null
) {
    class OutcomeDeserializer : Deserializer<Outcome> {
        override fun toModel(json: JSONObject): Outcome {
            // A missing, JSON-null or non-string key yields null instead of throwing.
            return Outcome(
                if (json.isNull("text")) null else json["text"] as? String,
                if (json.isNull("headline")) null else json["headline"] as? String,
                if (json.isNull("style")) null else json["style"] as? String,
                if (json.isNull("locale")) null else json["locale"] as? String
            )
        }
    }
}

/*
 * Describes a label by name with an optional productId and sku, where a null field matches
 * anything in matches. The constructor rejects a sku given without a productId. The nested
 * deserializer builds labels from JSON objects and turns a null or non-string product_id or sku
 * into null before that check runs.
 */
package com.garnora.granifysdk.campaigns.inlineView

import com.garnora.granifysdk.serializers.Deserializer
import kotlinx.serialization.Serializable
import org.json.JSONException
import org.json.JSONObject

@Serializable
data class BeltatoInlineViewLabel(
    val name: String,
    val productId: String? = null,
    val sku: String? = null
) {
    init {
        if (sku != null && productId == null) {
            throw IllegalArgumentException("Invalid BeltatoInlineViewLabel, must include productId if sku is present.")
        }
    }

    /// Returns true if this label matches the other given label
    /// - Parameter otherLabel: The other label
    /// - Returns: True if this label matches the other given label
    internal fun matches(otherLabel: BeltatoInlineViewLabel) =
        name == otherLabel.name &&
                (productId == null || (productId == otherLabel.productId)) &&
                (sku == null || (sku == otherLabel.sku))

    internal class BeltatoInlineViewLabelDeserializer : Deserializer<BeltatoInlineViewLabel> {
        @Throws(IllegalArgumentException::class, JSONException::class)
        override fun toModel(json: JSONObject): BeltatoInlineViewLabel {
            // Throws JSONException when "name" is absent.
            val name = json.getString("name")
            // isNull is also true for a missing key, so an absent product_id or sku becomes null
            // instead of throwing.
            val productId = if (json.isNull("product_id")) {
                null
            } else {
                json.get("product_id") as? String
            }
            val sku = if (json.isNull("sku")) {
                null
            } else {
                json.get("sku") as? String
            }
            // Can throw IllegalArgumentException, e.g. for {"name":"a","sku":"x"} or a numeric
            // product_id next to a string sku.
            return BeltatoInlineViewLabel(name, productId, sku)
        }
    }

}

/*
 * Enumerates a single state key, whose serialized name equals its string field.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutVariantDomainStateKey(val string: String) {
    @SerialName("offerComplete") OfferComplete("offerComplete")
}

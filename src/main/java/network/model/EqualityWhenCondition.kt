/*
 * Lists two comparison modes, each serialized as the same text its string field holds.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EqualityWhenCondition(val string: String) {
    @SerialName("is") Is("is"),
    @SerialName("is-not") IsNot("is-not"),
}

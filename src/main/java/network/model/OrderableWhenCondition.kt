/*
 * Serializable enum of four comparisons; each entry's SerialName equals its string field, so the
 * encoded token and the property stay the same.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OrderableWhenCondition")
enum class OrderableWhenCondition(val string: String) {
    /**
     * The encoded token is "is", not the Kotlin entry name Is.
     */
    @SerialName("is")
    Is("is"),

    @SerialName("is-not")
    IsNot("is-not"),

    @SerialName("is-below")
    IsBelow("is-below"),

    @SerialName("is-above")
    IsAbove("is-above")
}

/*
 * Lists the three justification values; each is encoded by its hyphenated serial name and carries
 * the same text in string.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FlexJustification")
enum class FlexJustification(val string: String) {
    @SerialName("center")
    Center("center"),

    @SerialName("flex-start")
    FlexStart("flex-start"),

    @SerialName("flex-end")
    FlexEnd("flex-end"),
}

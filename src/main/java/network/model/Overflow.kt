/*
 * Serializable overflow mode whose serialized names equal the string each entry carries.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Overflow(val string: String) {
    @SerialName("hidden")
    Hidden("hidden"),
    @SerialName("visible")
    Visible("visible")
}

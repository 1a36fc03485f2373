/*
 * Enumerates the two serialized hiding modes; each entry's string repeats its @SerialName text, so
 * edit both together.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.WhenHidden")
enum class WhenHidden(val string: String) {
    @SerialName("visually")
    Visually("visually"),
    @SerialName("functionally")
    Functionally("functionally")
}

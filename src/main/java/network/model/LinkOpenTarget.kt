/*
 * Lists the two link-opening targets; each constant serializes to the lowercase name its string
 * also holds.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LinkOpenTarget(val string: String) {
    @SerialName("internally")
    Internally("internally"),
    @SerialName("externally")
    Externally("externally")
}

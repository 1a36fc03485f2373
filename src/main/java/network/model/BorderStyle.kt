/*
 * Enumerates border styles; each constant serializes to and carries the same lowercase string.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BorderStyle")
public enum class BorderStyle(val string: String) {
    @SerialName("solid") Solid("solid"),
    @SerialName("dashed") Dashed("dashed");
}

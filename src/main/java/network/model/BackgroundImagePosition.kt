/*
 * Lists nine background image placements, which kotlinx.serialization reads and writes by
 * lowercase, hyphenated names.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.BackgroundImagePosition")
enum class BackgroundImagePosition(
    val string: String
) {
    @SerialName("top")
    Top("top"),
    @SerialName("right")
    Right("right"),
    @SerialName("bottom")
    Bottom("bottom"),
    @SerialName("left")
    Left("left"),
    @SerialName("center")
    Center("center"),
    @SerialName("top-right")
    TopRight("top-right"),
    @SerialName("top-left")
    TopLeft("top-left"),
    @SerialName("bottom-left")
    BottomLeft("bottom-left"),
    @SerialName("bottom-right")
    BottomRight("bottom-right");
}

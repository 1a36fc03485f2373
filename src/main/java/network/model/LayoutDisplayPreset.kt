/*
 * Lists three display presets, and each entry's string equals its serial name, so both give the
 * same wire text.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutDisplayPreset(val string: String) {
    @SerialName("FULLSCREEN")
    FullScreen(string = "FULLSCREEN"),

    @SerialName("EMBEDDED")
    Embedded(string = "EMBEDDED"),

    @SerialName("BOTTOMSHEET")
    BottomSheet(string = "BOTTOMSHEET")
}

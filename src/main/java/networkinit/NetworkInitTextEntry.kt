package networkinit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.model.FontStyle as NetworkFontStyle

/**
 * One font of the init response. fontStyle and postScriptName decode as null when absent.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkInitTextEntry")
data class NetworkInitTextEntry(
    val fontName: String,
    val fontUrl: String,
    val fontWeight: String,
    val fontStyle: NetworkFontStyle? = null,
    val postScriptName: String? = null,
)

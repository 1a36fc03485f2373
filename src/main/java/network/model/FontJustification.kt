/*
 * Six text justifications, each serialized as and carrying its lowercase name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.FontJustification")
public enum class FontJustification(val string: String) {
    @SerialName("left") Left("left"),
    @SerialName("right") Right("right"),
    @SerialName("center") Center("center"),
    /**
     * Start and End stay distinct from Left and Right here.
     */
    @SerialName("start") Start("start"),
    @SerialName("end") End("end"),
    @SerialName("justify") Justify("justify");
}

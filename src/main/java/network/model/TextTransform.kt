/*
 * Lists the text transforms, each serialized as its lowercase name.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.TextTransform")
enum class TextTransform(val string: String) {
    /**
     * Each SerialName matches the string property, so the encoded and exposed values agree.
     */
    @SerialName("capitalize")
    Capitalize("capitalize"),
    @SerialName("uppercase")
    Uppercase("uppercase"),
    @SerialName("lowercase")
    Lowercase("lowercase"),
    @SerialName("none")
    None("none");
}

/*
 * Holds optional transition styles for the rich text itself and its inline links; omitted fields
 * decode as null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.RichTextTransitions")
data class RichTextTransitions(
    val own: RichTextStyle? = null,
    val link: InLineTextStyle? = null
)

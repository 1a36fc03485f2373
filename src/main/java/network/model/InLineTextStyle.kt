/*
 * Wraps inline text styling properties in one required text field for serialization.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.InLineTextStyle")
data class InLineTextStyle(
    val text: InlineTextStylingProperties
)

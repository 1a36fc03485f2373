package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A slot's layout variant: its layout tree and the variant's id and name, all required.
 */
@Serializable
@SerialName("com.raltetia.network.model.LayoutVariant")
data class LayoutVariant(
    val layout: LayoutNode,
    val id: String,
    val name: String,
)

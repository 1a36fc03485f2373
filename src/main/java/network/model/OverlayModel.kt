/*
 * Describes an overlay: its child items, whether the backdrop may close it, and optional styles.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only styles may be absent from input, in which case it becomes null.
 */
@Serializable
@SerialName("com.raltetia.network.model.OverlayModel")
data class OverlayModel<Children, Predicates>(
    val allowBackdropToClose: Boolean,
    val styles: LayoutStyle<OverlayElements, ConditionalStyleTransition<OverlayTransitions, Predicates>>? = null,
    val children: List<Children>
)

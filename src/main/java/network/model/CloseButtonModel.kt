/*
 * Holds a serializable close button, generic over its child and predicate types; styles and
 * dismissalMethod may be absent from input, children may not.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.CloseButtonModel")
data class CloseButtonModel<Children, Predicates>(
    val styles: LayoutStyle<CloseButtonElements, ConditionalStyleTransition<CloseButtonTransitions, Predicates>>? = null,
    val children: List<Children>,
    private val dismissalMethod: String? = null
)

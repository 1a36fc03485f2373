/*
 * Serializable bottom sheet description with generic children and optional, predicate-conditioned
 * styles.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetModel<Children, Predicates>(
   val allowBackdropToClose: Boolean,
   val styles: LayoutStyle<BottomSheetElements, ConditionalStyleTransition<BottomSheetTransitions, Predicates>>? = null,
   val children: List<Children>,
)

/*
 * Serializable progress-control model holding a progression direction, generic children and
 * optional styles with predicate-based transitions.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Because styles defaults to null, it may be omitted when decoding.
 */
@Serializable
data class ProgressControlModel<Children, Predicates : Any>(
    val styles: LayoutStyle<
            ProgressControlElements,
            ConditionalStyleTransition<ProgressControlTransitions, Predicates>>? = null,
    val direction: ProgressionDirection,
    val children: List<Children>,
)

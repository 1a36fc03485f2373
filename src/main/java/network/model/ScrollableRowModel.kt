/*
 * Serializable row model holding generic children and optional styles with predicate-based
 * transitions.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Only styles has a default, so children must be supplied.
 */
@Serializable
data class ScrollableRowModel<Children, Predicates : Any>(
    val styles: LayoutStyle<
            ScrollableRowElements,
            ConditionalStyleTransition<ScrollableRowTransitions, Predicates>>? = null,
    val children: List<Children>,
)

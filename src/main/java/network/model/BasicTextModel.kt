/*
 * Serializable text value with optional layout styles, whose conditional transitions are
 * parameterized by Predicates.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicTextModel<Predicates>(
    val styles: LayoutStyle<BasicTextElements, ConditionalStyleTransition<BasicTextTransitions, Predicates>>? = null,
    val value: String
)

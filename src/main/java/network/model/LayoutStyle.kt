package network.model

import kotlinx.serialization.Serializable

/**
 * Layout style data.
 * @param ElementsStyles Styles for elements
 * @param ConditionalTransitionsStyles Styles for conditional transitions
 */
@Serializable
data class LayoutStyle<ElementsStyles : Any, ConditionalTransitionsStyles : Any>(
    val elements: ElementsStyles? = null,
    val conditionalTransitions: ConditionalTransitionsStyles? = null,
)

/*
 * Pairs unsigned-byte item entries and a transition with optional layout styling.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Predicates is used only inside the conditional style transition type.
 */
@Serializable
data class GroupedDistributionModel<Predicates>(
    val viewableItems: List<UByte>,
    val transition: Transition2,
    val styles: LayoutStyle<GroupedDistributionElements, ConditionalStyleTransition<GroupedDistributionTransitions, Predicates>>? = null
)

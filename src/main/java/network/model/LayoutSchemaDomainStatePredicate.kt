/*
 * Serializable predicate data; key, condition and integer value have no defaults, so decoding
 * requires all three.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class LayoutSchemaDomainStatePredicate(
    val key: DomainStateKey,
    val condition: OrderableWhenCondition,
    val value: Int
)

/*
 * Serializable pair of an OrderableWhenCondition and a string value, both required.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class PositionPredicate(
    val condition: OrderableWhenCondition,
    val value: String
)

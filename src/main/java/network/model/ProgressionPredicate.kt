package network.model

import kotlinx.serialization.Serializable

/**
 * Compares the current progression (the offer shown) with value; neither field has a default.
 */
@Serializable
data class ProgressionPredicate(
    val condition: OrderableWhenCondition,
    val value: String
)

/*
 * Pairs an existence condition with a string value for serialization.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreativeCopyPredicate(
    val condition: ExistenceWhenCondition,
    val value: String
)

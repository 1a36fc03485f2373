/*
 * Serializable holder for an optional icon style set, absent by default.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class DataIconTransitions(
    val own: DataIconStyles? = null
)

/*
 * Serializable container for the stateless styling blocks of a grouped distribution.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable data class GroupedDistributionElements(
    val own: List<StatelessStylingBlock<GroupedDistributionStyles>>
)

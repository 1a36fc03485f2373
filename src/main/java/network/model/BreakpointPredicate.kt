/*
 * Pairs an OrderableWhenCondition with a String value in one kotlinx-serializable record.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BreakpointPredicate(val condition: OrderableWhenCondition, val value: String)

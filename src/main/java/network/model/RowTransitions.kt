/*
 * Serializable wrapper for one optional RowStyle under own, defaulting to null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class RowTransitions(
    val own: RowStyle? = null
)

/*
 * Wraps one optional ZStackStyle, own, which defaults to null, in a kotlinx-serializable record.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ZStackTransitions(
    val own: ZStackStyle? = null,
)

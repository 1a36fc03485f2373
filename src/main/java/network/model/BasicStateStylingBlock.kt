/*
 * Per-state styling values of one type; only default is required, other states may be omitted and
 * stay null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicStateStylingBlock<T>(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null
)

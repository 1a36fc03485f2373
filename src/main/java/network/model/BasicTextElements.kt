/*
 * Holds a serializable list of per-state text styling blocks.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class BasicTextElements(
    val own: List<BasicStateStylingBlock<BasicTextStyle>>
)

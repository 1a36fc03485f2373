/*
 * Serializable container for the basic state styling blocks of a row.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable data class RowElements(
    val own: List<BasicStateStylingBlock<RowStyle>>
)

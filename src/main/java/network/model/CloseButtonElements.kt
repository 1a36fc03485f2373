/*
 * Serializable holder for a list of basic-state styling blocks typed by CloseButtonStyles.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CloseButtonElements(
    val own: List<BasicStateStylingBlock<CloseButtonStyles>>,
)

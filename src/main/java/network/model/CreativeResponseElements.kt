/*
 * Serializable wrapper holding a list of state styling blocks typed by CreativeResponseStyles.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class CreativeResponseElements(
    val own: List<BasicStateStylingBlock<CreativeResponseStyles>>
)

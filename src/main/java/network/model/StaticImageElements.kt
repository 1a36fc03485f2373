/*
 * Serializable static image elements holding a required list of state styling blocks under own.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticImageElements")
data class StaticImageElements(
    val own: List<BasicStateStylingBlock<StaticImageStyles>>,
)

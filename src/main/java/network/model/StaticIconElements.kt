/*
 * Serializable static icon element whose own list of styling blocks is required when decoding.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.StaticIconElements")
data class StaticIconElements(
    val own: List<BasicStateStylingBlock<StaticIconStyles>>
)

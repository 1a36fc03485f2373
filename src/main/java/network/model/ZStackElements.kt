/*
 * Serializable wrapper around a required list of BasicStateStylingBlock entries typed by
 * ZStackStyle.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ZStackElements")
data class ZStackElements(
    val own: List<BasicStateStylingBlock<ZStackStyle>>
)

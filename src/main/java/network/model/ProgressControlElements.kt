/*
 * Holds a progress control's own styling as a list of BasicStateStylingBlock entries; the list has
 * no default, so it must be present when decoding.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ProgressControlElements")
data class ProgressControlElements(
    val own: List<BasicStateStylingBlock<ProgressControlStyle>>
)

/*
 * Holds an optional own ScrollableRowStyle that defaults to null, so serialized input may omit it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.ScrollableRowTransitions")
data class ScrollableRowTransitions(
    val own: ScrollableRowStyle? = null
)

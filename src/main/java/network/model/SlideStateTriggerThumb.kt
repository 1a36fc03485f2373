/*
 * Serializable holder for an optional icon string, null when the input omits it.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerThumb")
data class SlideStateTriggerThumb(
    val icon: String? = null
)

/*
 * Wraps an optional label text; a missing value decodes as null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerLabel")
data class SlideStateTriggerLabel(
    val value: String? = null,
)

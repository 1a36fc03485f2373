package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Slide state trigger fill styles.
 */
@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerFillStyles")
data class SlideStateTriggerFillStyles(
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null
)

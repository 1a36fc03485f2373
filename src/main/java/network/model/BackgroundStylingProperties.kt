package network.model

import kotlinx.serialization.Serializable

/**
 * Both fields are optional, so an empty object decodes with both null.
 */
@Serializable
/**
 * Data class that represents properties related to styling backgrounds in SDUI response.
 *
 * @property backgroundColor The color to apply for the background.
 * @property backgroundImage The image to apply to the background.
 */
data class BackgroundStylingProperties(
    val backgroundColor: ThemeColor? = null,
    val backgroundImage: BackgroundImage? = null,
)

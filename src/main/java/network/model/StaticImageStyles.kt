/*
 * Serializable styling model that groups optional background, border, dimension, flex-child and
 * spacing properties for a static image.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts payloads that leave any of them out.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticImageStyles")
data class StaticImageStyles(
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)

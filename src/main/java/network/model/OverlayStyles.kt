/*
 * Groups the optional styling property sets for an overlay into one serializable object.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Every group defaults to null, so decoded input may omit any of them.
 */
@Serializable
data class OverlayStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)

/*
 * Groups six optional styling sections for one-by-one distribution, and any of them may be
 * omitted.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so input without that key still deserializes.
 */
@Serializable
data class OneByOneDistributionStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)

/*
 * Bundles six optional styling property groups, text through border, into one kotlinx-serializable
 * record.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Each group defaults to null, so decoded input may leave any of them out.
 */
@Serializable
data class StaticIconStyles(
    val text: TextStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
)

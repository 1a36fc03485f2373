/*
 * Groups optional styling properties for a progress control into one serializable value.
 */
package network.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx decoding accepts input that leaves out any group.
 */
@Serializable
data class ProgressControlStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)

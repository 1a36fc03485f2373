/*
 * Holds optional style groups for a column, decoded by kotlinx.serialization, where any group
 * missing from the input stays null.
 */
package network.model

import kotlinx.serialization.Serializable

@Serializable
data class ColumnStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)

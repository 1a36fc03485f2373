/*
 * Groups four optional styling properties, each null by default, into one data class.
 */
package network.model

data class NetworkGeneralProperties(
    val dimension: DimensionStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
)

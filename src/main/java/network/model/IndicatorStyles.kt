/*
 * Holds optional styling groups for an indicator, each decoded by kotlinx.serialization from its
 * own nested object under the serial name given below.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every group defaults to null, so input may leave out any of them and still decode.
 */
@Serializable
@SerialName("com.raltetia.network.model.IndicatorStyles")
data class IndicatorStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
    val text: TextStylingProperties? = null
)

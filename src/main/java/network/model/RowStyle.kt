/*
 * Groups a row's styling into six optional property sets that kotlinx.serialization can encode and
 * decode.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every group defaults to null, so decoded input may leave out any of them.
 */
@Serializable
@SerialName("com.raltetia.network.model.RowStyle")
data class RowStyle(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)

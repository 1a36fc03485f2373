package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bottom sheet styles.
 */
@Serializable
@SerialName("com.raltetia.network.model.BottomSheetStyles")
data class BottomSheetStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)

package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Progress indicator styles.
 */
@Serializable
@SerialName("com.raltetia.network.model.ProgressIndicatorStyles")
data class ProgressIndicatorStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)

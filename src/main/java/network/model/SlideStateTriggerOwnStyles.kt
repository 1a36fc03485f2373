/*
 * Serializable bundle of six optional styling groups: container, background, border, dimension,
 * flex child and spacing.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every group defaults to null, so input that omits any of them still decodes.
 */
@Serializable
@SerialName("com.raltetia.network.model.SlideStateTriggerOwnStyles")
data class SlideStateTriggerOwnStyles(
    val container: ContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null,
)

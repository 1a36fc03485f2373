/*
 * Serializable z-stack style that bundles six optional property groups: container, background,
 * border, dimension, flex-child and spacing.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts input that omits any group, and the serial
 * name fixes the class identifier.
 */
@Serializable
@SerialName("com.raltetia.network.model.ZStackStyle")
data class ZStackStyle(
    val container: ZStackContainerStylingProperties? = null,
    val background: BackgroundStylingProperties? = null,
    val border: BorderStylingProperties? = null,
    val dimension: DimensionStylingProperties? = null,
    val flexChild: FlexChildStylingProperties? = null,
    val spacing: SpacingStylingProperties? = null
)

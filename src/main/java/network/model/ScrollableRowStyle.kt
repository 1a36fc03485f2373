/*
 * Describes a scrollable row's styling as six optional property groups, held together in one
 * kotlinx serializable value.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The descriptor takes this serial name, not the package path, and any group missing from the
 * input decodes to null.
 */
@Serializable
@SerialName("com.raltetia.network.model.ScrollableRowStyle")
public data class ScrollableRowStyle(
    public val container: ContainerStylingProperties? = null,
    public val background: BackgroundStylingProperties? = null,
    public val border: BorderStylingProperties? = null,
    public val dimension: DimensionStylingProperties? = null,
    public val flexChild: FlexChildStylingProperties? = null,
    public val spacing: SpacingStylingProperties? = null
)

/*
 * Describes a static link's styling with the same six optional groups as ScrollableRowStyle, in
 * one serializable value.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name replaces the package path in the descriptor, and each omitted group decodes to
 * its null default.
 */
@Serializable
@SerialName("com.raltetia.network.model.StaticLinkStyles")
public data class StaticLinkStyles(
    public val container: ContainerStylingProperties? = null,
    public val background: BackgroundStylingProperties? = null,
    public val border: BorderStylingProperties? = null,
    public val dimension: DimensionStylingProperties? = null,
    public val flexChild: FlexChildStylingProperties? = null,
    public val spacing: SpacingStylingProperties? = null
)

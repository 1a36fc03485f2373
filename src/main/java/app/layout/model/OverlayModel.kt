/*
 * A layout node holding overlay styling, settings, wrapper and child nodes; every field but order
 * and children is nullable.
 */
package app.layout.model

data class OverlayModel(
    val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesStateless>?,
    val settings: OverlaySettings?,
    val propertiesTransition: PropertiesTransition?,
    val overlayWrapper: OverlayWrapper?,
    val children: List<LayoutNode>
) : LayoutNode()

/*
 * Holds a carousel layout node's styling blocks, container properties, settings, optional
 * transition and a reassignable list of child nodes.
 */
package app.layout.model

data class CarouselModel(
    val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesStateless>?,
    val settings: CarouselSettingsModel,
    val propertiesTransition: PropertiesTransition?,
    override var children: List<LayoutNode>,
) : ParentNode()

/*
 * Parent layout node with stateless styling blocks, container properties, an optional transition
 * and settings; among its own fields only the child list is reassignable.
 */
package app.layout.model

data class GroupedModel(
    val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesStateless>?,
    val propertiesTransition: PropertiesTransition?,
    val settings: GroupedSettingsModel,
    override var children: List<LayoutNode>
) : ParentNode()

/*
 * Row node in the layout tree. It holds state-keyed properties and container settings, a
 * groupDescendants flag, an optional transition and its child nodes.
 */
package app.layout.model

data class RowModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: PropertiesTransition?,
    val children: List<LayoutNode>
) : app.layout.model.LayoutNode()

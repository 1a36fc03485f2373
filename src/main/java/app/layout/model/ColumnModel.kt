/*
 * Column layout node with styling blocks, breakpoints, order and child nodes.
 */
package app.layout.model

/**
 * Extends LayoutNode directly, so it is not a ParentNode even though it has children.
 */
data class ColumnModel (
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties:  List<ContainerPropertiesBlockState>?,
    val propertiesTransition: PropertiesTransition?,
    val children: List<LayoutNode>
) : LayoutNode()

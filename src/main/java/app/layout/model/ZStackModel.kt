/*
 * Layout node with ordered children plus optional property, container and transition blocks, and
 * it overrides the base node's breakpoints map and order.
 */
package app.layout.model

data class ZStackModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val groupDescendants: Boolean,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: PropertiesTransition?,
    val children: List<LayoutNode>
) : LayoutNode()

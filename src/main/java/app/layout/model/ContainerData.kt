/*
 * Groups a container's styling, breakpoints, required container properties and children; equality
 * is by identity.
 */
package app.layout.model

class ContainerData(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    val breakpoints: Map<ScreenType, Int>?,
    val containerProperties: List<ContainerPropertiesBlockState>,
    val children: List<LayoutNode>,
)

/*
 * Describes a bottom-sheet node in the layout tree. It carries optional state-keyed properties and
 * container settings, sheet settings, a transition and a wrapper, plus its child nodes.
 */
package app.layout.model

data class BottomSheetModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val settings: BottomSheetSettings?,
    val propertiesTransition: PropertiesTransition?,
    val bottomSheetWrapper: BottomSheetWrapper?,
    val children: List<app.layout.model.LayoutNode>
) : app.layout.model.LayoutNode()

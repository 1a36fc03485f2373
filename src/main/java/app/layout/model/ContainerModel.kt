/*
 * Container layout data that uses stateless styling blocks rather than state-keyed ones. It is not
 * a LayoutNode itself, though it holds LayoutNode children.
 */
package app.layout.model

class ContainerModel(
    val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    val breakpoints: Map<ScreenType, Int>?,
    val containerProperties: List<ContainerPropertiesStateless>,
    val children: List<app.layout.model.LayoutNode>
)

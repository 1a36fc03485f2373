/*
 * Parent node with stateless styling, container properties, a required transition and mutable
 * children.
 */
package app.layout.model

/**
 * children is a var, as ParentNode requires, so callers may reassign it.
 */
data class OneByOneModel(
    val properties: List<StatelessStylingBlock<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesStateless>?,
    val propertiesTransition: PropertiesTransition?,
    val transition: TransitionModel,
    override var children: List<LayoutNode>
) : ParentNode()

/*
 * A layout node with required StyleRule predicates; properties defaults to null and children to an
 * empty list.
 */
package app.layout.model

data class WhenModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>? = null,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val predicates: List<StyleRule>,
    val children: List<LayoutNode> = emptyList(),
    val transition: WhenTransition?,
    val hide: HideMode?
) : LayoutNode()

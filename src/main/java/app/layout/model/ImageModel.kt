/*
 * Describes an image node with styling, breakpoints, order, scale type, themed URL and optional
 * alt text.
 */
package app.layout.model

data class ImageModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val scaleType: ScaleType2,
    val url: ThemeUrlModel,
    val alt: String?,
) : LayoutNode()

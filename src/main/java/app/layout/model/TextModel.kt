/*
 * Models text layout nodes as two variants over a shared base holding styling, breakpoints, order,
 * text style blocks, an optional link behavior and the text state.
 */
package app.layout.model

import offer.OfferState

sealed class TextModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    override val breakpoints: Map<ScreenType, Int>?,
    override val order: Int,
    val style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
    val linkBehavior: DisplayMode?,
    val text: OfferState,
) : LayoutNode() {

    /**
     * Always passes a null linkBehavior to the base, so callers cannot supply one.
     */
    class TextOnly(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<ScreenType, Int>?,
        order: Int,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        text: OfferState,
    ) : TextModel(
        properties = properties,
        breakpoints = breakpoints,
        order = order,
        style = style,
        linkBehavior = null,
        text = text,
    )

    /**
     * Passes shared fields to the base by position, so their order must match the base
     * constructor. linkBehavior may still be null, so a null link behavior does not prove a node
     * is TextOnly.
     */
    class LinkText(
        properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
        breakpoints: Map<ScreenType, Int>?,
        order: Int,
        style: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        linkBehavior: DisplayMode?,
        val linkStyle: List<BasicStateBlockModel<TextStylingPropertiesModel>>,
        text: OfferState
    ) : TextModel(properties, breakpoints, order, style, linkBehavior, text)
}

/*
 * Pairs optional per-state general properties with per-state text stylings, exposed as
 * textStylings.
 */
package app.ui.model2

data class BasicTextUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>
) : PropertiesUiModel, ContentUiModel {
    override val textStylings: List<BasicStateBlockUiModel<TextStylingUiModel>>
        get() = styling
}

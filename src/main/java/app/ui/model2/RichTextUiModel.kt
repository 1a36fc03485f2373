/*
 * Holds per-state properties, text and link styling lists, and the open target used for links.
 */
package app.ui.model2

import com.raltetia.core.ui.OpenTarget

internal data class RichTextUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val linkStyling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val linkTarget: OpenTarget,
) : PropertiesUiModel, ContentUiModel {
    /**
     * Exposes styling as-is; linkStyling stays separate.
     */
    override val textStylings: List<BasicStateBlockUiModel<TextStylingUiModel>>
        get() = styling
}

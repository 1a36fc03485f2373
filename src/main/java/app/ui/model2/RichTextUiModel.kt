package app.ui.model2

import com.raltetia.core.ui.e_2

internal data class RichTextUiModel(
    override val properties: List<StateBlock<GeneralProperties>>?,
    val styling: List<StateBlock<TextStylingUiModel>>,
    val linkStyling: List<StateBlock<TextStylingUiModel>>,
    val linkTarget: e_2,
) : UiModel, ContentUiModel {
    /**
     * ContentUiModel reads text stylings through this alias of styling; linkStyling stays
     * separate.
     */
    override val textStylings: List<StateBlock<TextStylingUiModel>>
        get() = styling
}

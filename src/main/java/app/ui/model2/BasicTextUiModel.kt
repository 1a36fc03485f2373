package app.ui.model2

/**
 * properties may be null, but styling is always a list, possibly empty.
 */
data class BasicTextUiModel(
    override val properties: List<StateBlock<GeneralProperties>>?,
    override val styling: List<StateBlock<TextStylingUiModel>>
) : PropertiesUiModel, ContentUiModel

package app.ui.model2

/**
 * styling is a plain field here, since only PropertiesUiModel is implemented.
 */
data class IconUiModel(
    override val properties: List<StateBlock<GeneralProperties>>?,
    val styling: List<StateBlock<TextStylingUiModel>>,
    val accessibilityHidden: Boolean
) : PropertiesUiModel

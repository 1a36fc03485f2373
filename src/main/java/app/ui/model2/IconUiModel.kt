/*
 * Holds per-state properties, text stylings and an accessibility-hidden flag for an icon.
 */
package app.ui.model2

data class IconUiModel(
    override val properties: List<BasicStateBlockUiModel<GeneralProperties>>?,
    val styling: List<BasicStateBlockUiModel<TextStylingUiModel>>,
    val accessibilityHidden: Boolean
) : PropertiesUiModel

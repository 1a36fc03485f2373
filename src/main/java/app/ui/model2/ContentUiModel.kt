/*
 * Contract for models exposing text stylings and optional general properties.
 */
package app.ui.model2

interface ContentUiModel {

    val textStylings: List<BasicStateBlockUiModel<TextStylingUiModel>>

    val properties: List<BasicStateBlockUiModel<GeneralProperties>>?
}

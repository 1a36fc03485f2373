/*
 * Layout child exposing an optional list of per-state general properties.
 */
package app.ui.model2

internal interface PropertiesUiModel : LayoutChild {
    val properties: List<BasicStateBlockUiModel<GeneralProperties>>?
}

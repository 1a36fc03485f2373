/*
 * Layout child whose general properties are stateless style models, possibly null.
 */
package app.ui.model2

interface ListPropertiesModel : LayoutChild {
    val properties: List<StatelessStyleUiModel<GeneralProperties>>?
}

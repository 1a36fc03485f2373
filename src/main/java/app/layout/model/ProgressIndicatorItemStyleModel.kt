/*
 * Styling for a progress indicator item: per-state property blocks, container properties, an
 * optional transition and required text.
 */
package app.layout.model

data class ProgressIndicatorItemStyleModel(
    val properties: List<BasicStateBlockModel<GeneralPropertiesModel>>?,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val propertiesTransition: PropertiesTransition?,
    val text: TextModel
)

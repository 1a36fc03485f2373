/*
 * Styling for the wrapper around a bottom sheet: optional state-keyed backgrounds and container
 * properties.
 */
package app.layout.model

data class BottomSheetWrapper(val background: List<BasicStateBlockModel<BackgroundPropertiesModel>>?, val containerProperties: List<ContainerPropertiesBlockState>?)

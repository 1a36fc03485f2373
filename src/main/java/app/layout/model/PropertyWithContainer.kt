/*
 * Pairs optional general and container properties as one style value.
 */
package app.layout.model

class PropertyWithContainer  (
    val property: GeneralPropertiesModel?,
    val containerProperty: ContainerPropertiesModel?
)

/*
 * Optional per-child layout settings; every field defaults to null when unset.
 */
package app.layout.model

data class ContainerChildPropertiesModel (
    val weight: Float? = null,
    val order: Int? = null,
    val horizontalAlignSelf: Option? = null,
    val verticalAlignSelf: Sizing? = null
)

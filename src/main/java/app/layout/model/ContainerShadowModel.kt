/*
 * Shadow settings: offset and color required, blur and spread radii optional.
 */
package app.layout.model

data class ContainerShadowModel(
    val offset: Offset,
    val color: ThemeColorModel,
    val blurRadius: Float?,
    val spreadRadius: Float?
)

/*
 * Pairs a themed image URL with an optional position and scale type.
 */
package app.layout.model

data class BackgroundImageModel(
    val url: ThemeUrlModel,
    val position: Position?,
    val scaleType: ScaleType?
)

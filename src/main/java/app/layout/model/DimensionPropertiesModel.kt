/*
 * Holds width, height and rotateZ settings, each defaulting to null so a caller names only those
 * it sets.
 */
package app.layout.model

data class DimensionPropertiesModel(
    val width: Dismissal? = null,
    val fixWidth: Int? = null,
    val percentageWidth: Float? = null,
    val minWidth: Int? = null,
    val maxWidth: Int? = null,
    val height: Mode? = null,
    val fixHeight: Int? = null,
    val percentageHeight: Float? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val rotateZ: Float? = null
)

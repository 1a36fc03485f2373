/*
 * Data for one border: radius, color, per-side widths, line style and a top-corner flag.
 */
package app.layout.model

data class BorderPropertiesModel(val borderRadius: Float, val borderColor: ThemeColorModel, val borderWidth: List<Float>, val borderStyle: BorderStyle, val useTopCornerRadius: Boolean)

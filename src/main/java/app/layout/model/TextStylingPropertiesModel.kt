/*
 * Holds text styling values. Each field except horizontalTextAlign is nullable, so only that
 * alignment is always present.
 */
package app.layout.model

data class TextStylingPropertiesModel(
    val textColor: ThemeColorModel?,
    val fontSize: Float?,
    val fontFamily: String?,
    val fontWeight: StateKind?,
    val lineHeight: Float?,
    val horizontalTextAlign: Choice,
    val baselineTextAlign: VariantKind?,
    val fontStyle: Orientation?,
    val textTransform: TextTransform?,
    val letterSpacing: Float?,
    val textDecoration: TextDecoration?,
    val lineLimit: Int?,
)

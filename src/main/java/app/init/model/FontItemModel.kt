/*
 * Describes one font entry with its name, download URL, style, weight string and optional
 * PostScript name, compared field by field.
 */
package app.init.model

class FontItemModel(
    val fontName: String,
    val fontUrl: String,
    val fontStyle: FontStyle,
    val fontWeight: String,
    val fontPostScriptName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just any instance of FontItemModel.
        if (javaClass != other?.javaClass) return false

        other as FontItemModel

        if (fontName != other.fontName) return false
        if (fontUrl != other.fontUrl) return false
        if (fontStyle != other.fontStyle) return false
        if (fontWeight != other.fontWeight) return false
        if (fontPostScriptName != other.fontPostScriptName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fontName.hashCode()
        result = 31 * result + fontUrl.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + (fontPostScriptName?.hashCode() ?: 0)
        // Every FontStyle constant has the same class, so this term is identical for all styles.
        // Models that differ only in style share a hash, while equals still tells them apart.
        result = 31 * result + fontStyle::class.java.toString().toString().hashCode()
        return result
    }

    override fun toString(): String {
        return "FontItemModel(fontName=$fontName, fontUrl=$fontUrl, fontStyle=$fontStyle, fontWeight=$fontWeight, fontPostScriptName=$fontPostScriptName)"
    }
}

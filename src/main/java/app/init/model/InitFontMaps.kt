/*
 * Pairs a string-to-file-path map with an optional map from font names to PostScript names.
 * Equality compares map contents, and a null second map adds 0 to the hash.
 */
package app.init.model

class InitFontMaps(
    val fontFilePathMap: Map<String, String>,
    val fontNameToFontPostScriptNameMap: Map<String, String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitFontMaps) return false

        if (fontFilePathMap != other.fontFilePathMap) return false
        // Null equals only null here, so an empty map is not equal to a missing one.
        if (fontNameToFontPostScriptNameMap != other.fontNameToFontPostScriptNameMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fontFilePathMap.hashCode()
        result = 31 * result + (fontNameToFontPostScriptNameMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WrappedInitModel(fontFilePathMap=$fontFilePathMap, fontNameToFontPostScriptNameMap=$fontNameToFontPostScriptNameMap)"
    }
}

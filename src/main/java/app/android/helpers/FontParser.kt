/*
 * Maps style and weight strings to Compose font types. Anything unrecognised falls back to normal
 * style and weight 400.
 */
package app.android.helpers

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale

fun parseFontStyle(fontStyle: String): FontStyle {
    val lowerCase = fontStyle.lowercase(Locale.ROOT)
    // Only "italic", in any letter case, gives Italic. Every other value, including an empty
    // string, gives Normal.
    return if (lowerCase == "italic") FontStyle.Italic else FontStyle.Normal
}

fun parseFontWeight(fontWeight: String): FontWeight {
    try {
        // Non-numeric input makes parseInt throw, which lands in the catch and gives W400.
        val weight = Integer.parseInt(fontWeight)
        if (weight >= 0 && weight < 200) {
            return FontWeight.W100
        }
        if (200 <= weight && weight < 300) {
            return FontWeight.W200
        }
        if (300 <= weight && weight < 400) {
            return FontWeight.W300
        }
        if (400 <= weight && weight < 500) {
            return FontWeight.W400
        }
        if (500 <= weight && weight < 600) {
            return FontWeight.W500
        }
        if (600 <= weight && weight < 700) {
            return FontWeight.W600
        }
        if (700 <= weight && weight < 800) {
            return FontWeight.W700
        }
        // Only negative weights or weights of 800 and above get this far. For example, 850 gives
        // W800, 950 gives W900, and -5 or 1200 fall back to W400.
        if (800 > weight || weight >= 900) {
            return if (900 > weight || weight >= 1000) FontWeight.W400 else FontWeight.W900
        }
        return FontWeight.W800
    } catch (e: Exception) {
        return FontWeight.W400
    }
}

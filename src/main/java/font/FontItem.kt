/*
 * Describes one font face by its PostScript name, weight and style.
 */
package font

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

data class FontItem(
    val fontPostscriptName: String,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle
)

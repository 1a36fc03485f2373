/*
 * Two fixed Color constants that ThemeSelector returns for Athleta and GAP.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

object BrandColors {
    val athletaColor = Color(0xFF757575)
    val gapColor = Color(0xFF767676)
}

package app.theme2

import p1.r1_2

/**
 * ThemeSelector reads both values for the out-of-stock tag border and text colors, so a change
 * here affects both.
 */
object BrandColors {
    val athletaColor = r1_2.d(0xFF757575)
    val gapColor = r1_2.d(0xFF767676)
}

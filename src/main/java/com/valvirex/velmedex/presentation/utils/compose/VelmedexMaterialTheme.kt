/*
 * The Material color scheme and typography that ComposeVelmedexTheme hands to MaterialTheme: the
 * current brand's scheme, and the brand's regular, medium and bold fonts on the Material text
 * styles. Tablet sizes run 2.sp above the phone ones, as in CustomAppFontSizes.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.presentation.utils.BrandManager

private const val TABLET_EXTRA_SP = 2

val VelmedexColorScheme: ColorScheme
    get() = getVelmedexColorScheme()

val VelmedexTypography: Typography
    get() = velmedexTypography(0)

val VelmedexTabletTypography: Typography
    get() = velmedexTypography(TABLET_EXTRA_SP)

private fun velmedexTypography(extraSp: Int): Typography {
    val brand = BrandManager.INSTANCE.currentBrand
    val fontFamily = FontFamily(
        Font(brand.brandRegularFontFamily, FontWeight.Normal),
        Font(brand.brandMediumFontFamily, FontWeight.Medium),
        Font(brand.brandBoldFontFamily, FontWeight.Bold),
    )
    fun style(size: Int) = TextStyle(fontFamily = fontFamily, fontSize = (size + extraSp).sp)
    return Typography(
        displayMedium = style(16),
        displaySmall = style(14),
        headlineLarge = style(28),
        headlineMedium = style(26),
        headlineSmall = style(24),
        titleLarge = style(18),
        titleMedium = style(16),
        titleSmall = style(14),
        bodyLarge = style(16),
        bodyMedium = style(14),
        bodySmall = style(12),
        labelLarge = style(18),
        labelMedium = style(16),
        labelSmall = style(14)
    )
}

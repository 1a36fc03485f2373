/*
 * Builds the Compose text styles used across the app for the current brand. The brand is read once
 * at construction, its three font resources form one font family, and each style pairs that family
 * with a size from the given CustomAppFontSizes.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * Typography object for Jetpack Compose
 */
@Deprecated("Please migrate to the CustomVelmedexTheme from the VelmedexTheme.")
class CustomAppTypography(fontSizes: CustomAppFontSizes) {

    /**
     * Read once per instance, so a brand switched later is not reflected until a new instance is
     * made.
     */
    private val brand: Brand = BrandManager.INSTANCE.getCurrentBrand()

    /**
     * Normal, Medium and Bold weights each map to the brand's matching font resource.
     */
    private val fontFamily = FontFamily(
        Font(brand.brandRegularFontFamily, weight = FontWeight.Normal),
        Font(brand.brandMediumFontFamily, weight = FontWeight.Medium),
        Font(brand.brandBoldFontFamily, weight = FontWeight.Bold),
    )

    val brandedSmallTextSize = TextStyle(
        fontSize = fontSizes.brandedSmallTextSize,
        fontFamily = fontFamily
    )

    val brandedLargeTextStyle = TextStyle(
        fontSize = fontSizes.brandedLargeTextSize,
        fontFamily = fontFamily
    )

    val brandedXLargeTextSize = TextStyle(
        fontSize = fontSizes.brandedXLargeTextSize,
        fontFamily = fontFamily
    )

    val brandedXXLargeTextStyle = TextStyle(
        fontSize = fontSizes.brandedXXLargeTextSize,
        fontFamily = fontFamily
    )

    /**
     * Same size and family as brandedXXLargeTextStyle.
     */
    val gapOrderConfirmTitleStyle = TextStyle(
        fontSize = fontSizes.brandedXXLargeTextSize,
        fontFamily = fontFamily
    )

    val orderConfirmationOrderIdTextStyle = TextStyle(
        fontSize = fontSizes.brandedLargeTextSize,
        fontFamily = fontFamily,
        textDecoration = when (brand) {
            // Old Navy shows the order ID without decoration; every other brand underlines it.
            Brand.OldNavy -> null
            else -> TextDecoration.Underline
        }
    )

}

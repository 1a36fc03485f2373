/*
 * Builds Compose TextStyle values from the custom theme's CompositionLocals (font sizes, families,
 * weights, palette colors, letter spacing and line heights), so screens share the same typography.
 * Each function reads those locals where it is called, so it must run inside a composition that
 * provides them, and it returns whatever theme values are current there. Several functions take a
 * fontSize whose default is a themed size, letting a caller override only the size. One style also
 * reads the current brand from BrandManager to decide on underlining.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

@Composable
fun headerTextStyle(fontSize: TextUnit = LocalCustomFontSizes.current.brandedXLargeTextSize): TextStyle {
    val fontFamily = LocalCustomFontFamily.current.mediumFont
    val fontWeight = LocalCustomFontWeights.current.orderConfirmationHeaderWeight

    return TextStyle(
        color = Color.Black,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        lineHeight = LocalCustomLineHeight.current.orderConfirmationHeaderLineHeight
    )
}

/**
 * Same weight, family, spacing and line height as headerTextStyle, but the size is fixed to
 * brandedLargeTextSize with no override.
 */
@Composable
fun subHeaderTextStyle(): TextStyle {
    val fontSize = LocalCustomFontSizes.current.brandedLargeTextSize
    val fontFamily = LocalCustomFontFamily.current.mediumFont
    val fontWeight = LocalCustomFontWeights.current.orderConfirmationHeaderWeight
    return TextStyle(
        color = Color.Black,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        lineHeight = LocalCustomLineHeight.current.orderConfirmationHeaderLineHeight
    )
}

/**
 * Differs from subHeaderTextStyle in using the regular font, a palette colour and the description
 * weight and line height, at the same large size.
 */
@Composable
fun descriptionTextStyle(): TextStyle {
    val fontSize = LocalCustomFontSizes.current.brandedLargeTextSize
    val fontFamily = LocalCustomFontFamily.current.regularFont
    val color = LocalCustomColorsPalette.current.orderConfirmationEmailTextColor
    val fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        lineHeight = LocalCustomLineHeight.current.orderConfirmationDescriptionLineHeight
    )
}

/**
 * Shares its colour and pickupTextLineHeight with smallMediumTextStyle. The two differ only in
 * font family and weight, so changing one of those shared locals changes both styles.
 */
@Composable
fun smallRegularTextStyle(fontSize: TextUnit = LocalCustomFontSizes.current.brandedSmallTextSize): TextStyle {
    val fontFamily = LocalCustomFontFamily.current.regularFont
    val fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight
    val color = LocalCustomColorsPalette.current.pickupPersonNameAndPhoneTextColor
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        lineHeight = LocalCustomLineHeight.current.pickupTextLineHeight
    )
}

/**
 * Unlike smallRegularTextStyle, this uses the description line height rather than the pickup one,
 * and its colour comes from pickupPersonEditPickupInfoTextColor.
 */
@Composable
fun xSmallRegularTextStyle(fontSize: TextUnit = LocalCustomFontSizes.current.brandedXSmallTextSize): TextStyle {
    val fontFamily = LocalCustomFontFamily.current.regularFont
    val fontWeight = LocalCustomFontWeights.current.orderConfirmationDescriptionWeight
    val color = LocalCustomColorsPalette.current.pickupPersonEditPickupInfoTextColor
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        lineHeight = LocalCustomLineHeight.current.orderConfirmationDescriptionLineHeight
    )
}

/**
 * Medium-font counterpart of smallRegularTextStyle, with the pickup person name weight.
 */
@Composable
fun smallMediumTextStyle(fontSize: TextUnit = LocalCustomFontSizes.current.brandedSmallTextSize): TextStyle {
    val fontFamily = LocalCustomFontFamily.current.mediumFont
    val fontWeight = LocalCustomFontWeights.current.pickupPersonNameTextWeight
    val color = LocalCustomColorsPalette.current.pickupPersonNameAndPhoneTextColor
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        lineHeight = LocalCustomLineHeight.current.pickupTextLineHeight
    )
}


/**
 * No lineHeight is passed, so TextStyle keeps its unspecified default. The colour is the same
 * palette entry that brandedOutlineButtonTextStyle uses.
 */
@Composable
fun pickupStoreContactInfoTextStyle(): TextStyle {
    val fontSize = LocalCustomFontSizes.current.brandedLargeTextSize
    val fontFamily = LocalCustomFontFamily.current.pickupStoreContactInfoFontFamily
    val fontWeight = LocalCustomFontWeights.current.pickupStoreContactInfoTextWeight
    val color = LocalCustomColorsPalette.current.orderSummaryButtonTextColor
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = LocalCustomLetterSpacing.current.orderConfirmationLetterSpacing,
        textDecoration = when (BrandManager.INSTANCE.currentBrand) {
            // Only OldNavy drops the decoration. Every other brand value, including any added
            // later, falls into else and gets an underline.
            Brand.OldNavy -> null
            else -> TextDecoration.Underline
        }
    )
}


/**
 * Sets only colour, size, weight and family. Letter spacing and line height stay at TextStyle
 * defaults, unlike the other styles here.
 */
@Composable
fun brandedOutlineButtonTextStyle(): TextStyle {
    val fontSize = LocalCustomFontSizes.current.brandedLargeTextSize
    val fontFamily = LocalCustomFontFamily.current.mediumFont
    val fontWeight = LocalCustomFontWeights.current.orderConfirmationButtonTextWeight
    val color = LocalCustomColorsPalette.current.orderSummaryButtonTextColor
    return TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily
    )
}

/*
 * Builds one multi-weight FontFamily for home text from resource ids picked by the current brand.
 * A style then sets only a FontWeight to select the regular, medium or bold Font.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.home

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class HomeCustomFontFamilies {
    private val brand = BrandManager.INSTANCE.currentBrand

    private val regularFont: Int = brand.getBrandRegularFontFamily()

    private val mediumFont: Int = brand.getBrandMediumFontFamily()

    /**
     * Initialized after brand because property initializers run in declaration order, and
     * fontFamilyWithBold reads brand in its when.
     */
    private val boldFont: Int = fontFamilyWithBold()

    val homeFontFamilyWithBoldOn = FontFamily(
        Font(regularFont, FontWeight.Normal),
        Font(mediumFont, FontWeight.Medium),
        Font(boldFont, FontWeight.Bold),
    )

    private fun fontFamilyWithBold(): Int {
        return when (brand) {
            Brand.BananaRepublic -> R.font.lynstone_bold
            Brand.GAP -> R.font.gap_sans_regular
            Brand.Athleta -> R.font.phantom_bold
            Brand.OldNavy -> R.font.on_sans_bold
        }
    }
}

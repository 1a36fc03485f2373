/*
 * Chooses checkout font families from the brand, which is read once when the object is built.
 * Toolbar and bottom sheet titles share one mapping, with BananaRepublic on the banana font and
 * Athleta on its medium weight, while regularFontFamily maps every brand to a regular weight.
 * Every private family is created at construction, whichever brand is active.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class CheckoutFontFamilies {

    /**
     * Declared before the mappings because property initializers run in order and each when reads
     * this value.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    private val bananaRegularFont =
        FontFamily(Font(R.font.banana_regular))
    private val lynstoneRegularFont =
        FontFamily(Font(R.font.lynstone_regular))
    private val lynstoneMediumFont =
        FontFamily(Font(R.font.lynstone_medium))

    private val gapSansRegularFont =
        FontFamily(Font(R.font.gap_sans_regular))

    private val onSansRegularFont =
        FontFamily(Font(R.font.on_sans_regular))

    private val phantomRegularFont =
        FontFamily(Font(R.font.phantom_regular))
    private val phantomMediumFont =
        FontFamily(Font(R.font.phantom_medium))

    /**
     * Example: for Athleta this resolves to phantomMediumFont, while regularFontFamily gives
     * phantomRegularFont.
     */
    val toolbarTitleFontFamily: FontFamily =
        when (brand) {
            Brand.BananaRepublic -> bananaRegularFont
            Brand.GAP -> gapSansRegularFont
            Brand.Athleta -> phantomMediumFont
            Brand.OldNavy -> onSansRegularFont
        }

    val bottomSheetTitleFontFamily: FontFamily =
        when (brand) {
            Brand.BananaRepublic -> bananaRegularFont
            Brand.GAP -> gapSansRegularFont
            Brand.Athleta -> phantomMediumFont
            Brand.OldNavy -> onSansRegularFont
        }

    /**
     * The type is inferred as FontFamily because every branch yields one.
     */
    val regularFontFamily =
        when (brand) {
            Brand.BananaRepublic -> lynstoneRegularFont
            Brand.GAP -> gapSansRegularFont
            Brand.Athleta -> phantomRegularFont
            Brand.OldNavy -> onSansRegularFont
        }

}

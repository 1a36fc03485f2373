/*
 * Chooses the font families for store screens by brand. The brand is read once when the object is
 * built, and each public family is resolved by a when over that brand, so a later brand change
 * does not reach an existing instance. All four single-font families are created up front,
 * whichever brand is active.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class StoreFontFamilies {

    /**
     * Must stay declared above the mappings, because Kotlin runs property initializers in
     * declaration order and each when reads this value.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))

    val titleStoreProduct: FontFamily =
        when (brand) {
            Brand.BananaRepublic -> lynstoneRegularFont
            Brand.GAP -> gapSansRegularFont
            Brand.Athleta -> phantomRegularFont
            Brand.OldNavy -> onSansRegularFont
        }

    val zipCodeFontFamily: FontFamily =
        when (brand) {
            Brand.BananaRepublic -> lynstoneRegularFont
            Brand.GAP -> gapSansRegularFont
            Brand.Athleta -> phantomRegularFont
            Brand.OldNavy -> onSansRegularFont
        }

    val buttonApplyFontFamily: FontFamily =
        when (brand) {
            Brand.BananaRepublic -> lynstoneRegularFont
            Brand.GAP -> gapSansRegularFont
            Brand.Athleta -> phantomRegularFont
            Brand.OldNavy -> onSansRegularFont
        }
}

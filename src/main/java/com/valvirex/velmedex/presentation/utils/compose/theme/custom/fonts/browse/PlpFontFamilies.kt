/*
 * Chooses one regular font family for the Plp text according to the app's current brand, which is
 * read once when the object is built. Both public fields always get the same FontFamily instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class PlpFontFamilies {

    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    /**
     * All four families are created for every instance, and they sit above init because init reads
     * them. Only the family that matches the brand is exposed through the public fields.
     */
    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))

    val plpFilterPriceFontFamily: FontFamily
    val plpDefaultRegularFontFamily: FontFamily

    init {
        // If this when missed any Brand value, the vals could be left unassigned, and the class
        // would not compile.
        when (brand) {
            Brand.BananaRepublic -> {
                plpFilterPriceFontFamily = lynstoneRegularFont
                plpDefaultRegularFontFamily = lynstoneRegularFont
            }
            Brand.GAP -> {
                plpFilterPriceFontFamily = gapSansRegularFont
                plpDefaultRegularFontFamily = gapSansRegularFont
            }
            Brand.Athleta -> {
                plpFilterPriceFontFamily = phantomRegularFont
                plpDefaultRegularFontFamily = phantomRegularFont
            }
            Brand.OldNavy -> {
                plpFilterPriceFontFamily = onSansRegularFont
                plpDefaultRegularFontFamily = onSansRegularFont
            }
        }
    }
}

/**
 * Returns the instance the theme holds instead of building a new one.
 */
val CustomVelmedexTheme.plpFontFamilies: PlpFontFamilies
    get() = this.customVelmedexFontFamily.browseCustomFontFamilies.plpFontFamilies

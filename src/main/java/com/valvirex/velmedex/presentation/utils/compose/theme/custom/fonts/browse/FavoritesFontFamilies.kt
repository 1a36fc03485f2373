/*
 * Picks the font families for the favorites out-of-stock title and items according to the brand
 * current when the object is built. Each brand's families are created as private fields, and the
 * init block then assigns the two public properties from them. The result is fixed for the life of
 * the instance.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class FavoritesFontFamilies {

    //region variables
    private val brand = BrandManager.INSTANCE.currentBrand
    private val lynstoneBookFont = FontFamily(Font(R.font.lynstone_book))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))
    private val lynstoneSemiBoldFont = FontFamily(Font(R.font.lynstone_semibold))
    private val phantomMediumFont = FontFamily(Font(R.font.phantom_medium))
    private val onSansBoldFont = FontFamily(Font(R.font.on_sans_bold))
    val favoritesOosTitle: FontFamily
    val favoritesOosItem: FontFamily
    //endregion

    init {
        // Because the public properties are vals with no initializer, this when must cover every
        // Brand value. A new brand fails to compile here until both properties are assigned in its
        // branch.
        when (brand) {
            Brand.BananaRepublic -> {
                favoritesOosTitle = lynstoneSemiBoldFont
                favoritesOosItem = lynstoneBookFont
            }
            Brand.GAP -> {
                favoritesOosTitle = gapSansRegularFont
                favoritesOosItem = gapSansRegularFont
            }
            Brand.Athleta -> {
                favoritesOosTitle = phantomMediumFont
                favoritesOosItem = phantomRegularFont
            }
            Brand.OldNavy -> {
                favoritesOosTitle = onSansBoldFont
                favoritesOosItem = onSansRegularFont
            }
        }
    }
}

/*
 * Chooses the font families for the toolbar title and the dropdowns from the brand that is current
 * when the object is built. The private single-face families are built first, and the init block
 * then assigns both public vals from them. Most branches give both vals the same family, but one
 * branch gives them different ones.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class CommonCustomFontFamily {
    /**
     * Read once here, so later brand changes don't affect this instance. It must stay above init
     * because the when reads it.
     */
    private val brand = BrandManager.INSTANCE.currentBrand
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val bananaRegularFont = FontFamily(Font(R.font.banana_regular))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))

    val toolbarTitleFontFamily: FontFamily
    val dropdownFontFamily: FontFamily

    /**
     * There is no else branch, so every Brand case must be listed for both vals to be definitely
     * assigned. A new brand without a branch here won't compile.
     */
    init {
        when (brand) {
            Brand.Athleta,
            -> {
                toolbarTitleFontFamily = phantomRegularFont
                dropdownFontFamily = phantomRegularFont
            }

            Brand.BananaRepublic -> {
                toolbarTitleFontFamily = bananaRegularFont
                dropdownFontFamily = lynstoneRegularFont
            }

            Brand.GAP -> {
                toolbarTitleFontFamily = gapSansRegularFont
                dropdownFontFamily = gapSansRegularFont
            }

            Brand.OldNavy -> {
                toolbarTitleFontFamily = onSansRegularFont
                dropdownFontFamily = onSansRegularFont
            }
        }
    }

    fun getTitleFontFamily() = toolbarTitleFontFamily
}

/*
 * Sets two text colors on the product list page, the clear-all filter text and the result count,
 * once at construction from the current brand. Every branch of the when must assign both vals, so
 * a new Brand value cannot compile without its own branch.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64

class PlpColors {

    private val brand = BrandManager.INSTANCE.currentBrand

    val filterClearAllTextFontColor: Color
    val totalResultsFontColor: Color

    init {
        when (brand) {
            Brand.BananaRepublic -> {
                filterClearAllTextFontColor = black
                totalResultsFontColor = black
            }
            Brand.Athleta -> {
                filterClearAllTextFontColor = black
                totalResultsFontColor = black
            }
            Brand.GAP -> {
                filterClearAllTextFontColor = black
                totalResultsFontColor = black
            }
            // OldNavy is the only brand that is not all black; it uses blue64 for both the
            // clear-all filter text and the result count.
            Brand.OldNavy -> {
                filterClearAllTextFontColor = blue64
                totalResultsFontColor = blue64
            }
        }
    }
}

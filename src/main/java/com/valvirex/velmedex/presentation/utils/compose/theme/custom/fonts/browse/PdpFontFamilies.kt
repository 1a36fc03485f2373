/*
 * Selects the font families for the product detail screen's color title, gated content,
 * recommendation title and out-of-stock overlay label, according to the brand read at
 * construction. Private fields build one FontFamily per bundled font resource, and the init block
 * maps them onto the four public properties.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class PdpFontFamilies {

    //region variables
    private val brand = BrandManager.INSTANCE.currentBrand
    /**
     * These fields must stay declared above the init block, because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))
    private val bananaRegularFont = FontFamily(Font(R.font.banana_regular))
    val pdpColorTitleFontFamily: FontFamily
    val pdpGatedFontFamily: FontFamily
    val pdpRecommendationTitleFontFamily: FontFamily
    val pdpOutOfStockOverlayLabelFont: FontFamily
    //endregion

    init {
        when (brand) {
            // Banana Republic is the only brand that splits its families. It uses lynstone for
            // color and gated text, and the banana font for recommendations and the overlay label.
            // The other brands use one family for all four.
            Brand.BananaRepublic -> {
                pdpColorTitleFontFamily = lynstoneRegularFont
                pdpGatedFontFamily = lynstoneRegularFont
                pdpRecommendationTitleFontFamily = bananaRegularFont
                pdpOutOfStockOverlayLabelFont = bananaRegularFont
            }
            Brand.GAP -> {
                pdpColorTitleFontFamily = gapSansRegularFont
                pdpGatedFontFamily = gapSansRegularFont
                pdpRecommendationTitleFontFamily = gapSansRegularFont
                pdpOutOfStockOverlayLabelFont = gapSansRegularFont
            }
            Brand.Athleta -> {
                pdpColorTitleFontFamily = phantomRegularFont
                pdpGatedFontFamily = phantomRegularFont
                pdpRecommendationTitleFontFamily = phantomRegularFont
                pdpOutOfStockOverlayLabelFont = phantomRegularFont
            }
            Brand.OldNavy -> {
                pdpColorTitleFontFamily = onSansRegularFont
                pdpGatedFontFamily = onSansRegularFont
                pdpRecommendationTitleFontFamily = onSansRegularFont
                pdpOutOfStockOverlayLabelFont = onSansRegularFont
            }
        }
    }
}

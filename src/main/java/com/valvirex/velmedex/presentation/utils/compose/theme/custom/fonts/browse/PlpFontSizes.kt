/*
 * Sets the Plp text sizes and the category header line height from the app's current brand and the
 * isTablet flag. All values are fixed in init when the object is built and cannot change
 * afterwards. The theme extension gives access to the instance the theme holds.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class PlpFontSizes(isTablet: Boolean) {

    /**
     * This must stay above init, because initializers run in order and init reads it.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val plpFilterPriceTitleFontSize: TextUnit
    val plpFilterPriceOptionMinMaxTitleFontSize: TextUnit
    val plpCategoryHeaderFontSize: TextUnit
    /**
     * The line height is in sp, like the font sizes, so both scale together with the user's font
     * scale. In the first branch, for example, a tablet gets 16.sp header text on 20.sp lines, and
     * a phone gets 14.sp on 18.sp lines.
     */
    val plpCategoryHeaderLineHeight: TextUnit

    init {
        // The when must cover every Brand value so that every val is assigned. In every branch
        // here, each tablet value is exactly 2.sp larger than the matching phone value.
        when (brand) {
            Brand.OldNavy -> {
                plpFilterPriceTitleFontSize = if (isTablet) 16.sp else 14.sp
                plpFilterPriceOptionMinMaxTitleFontSize = if (isTablet) 20.sp else 18.sp
                plpCategoryHeaderFontSize = if (isTablet) 16.sp else 14.sp
                plpCategoryHeaderLineHeight = if (isTablet) 20.sp else 18.sp
            }
            Brand.Athleta -> {
                plpFilterPriceTitleFontSize = if (isTablet) 18.sp else 16.sp
                plpFilterPriceOptionMinMaxTitleFontSize = if (isTablet) 22.sp else 20.sp
                plpCategoryHeaderFontSize = if (isTablet) 18.sp else 16.sp
                plpCategoryHeaderLineHeight = if (isTablet) 20.sp else 18.sp
            }
            Brand.BananaRepublic -> {
                plpFilterPriceTitleFontSize = if (isTablet) 16.sp else 14.sp
                plpFilterPriceOptionMinMaxTitleFontSize = if (isTablet) 18.sp else 16.sp
                plpCategoryHeaderFontSize = if (isTablet) 18.sp else 16.sp
                plpCategoryHeaderLineHeight = if (isTablet) 22.sp else 20.sp
            }
            Brand.GAP -> {
                plpFilterPriceTitleFontSize = if (isTablet) 16.sp else 14.sp
                plpFilterPriceOptionMinMaxTitleFontSize = if (isTablet) 18.sp else 16.sp
                plpCategoryHeaderFontSize = if (isTablet) 16.sp else 14.sp
                plpCategoryHeaderLineHeight = if (isTablet) 22.sp else 20.sp
            }
        }
    }
}

/**
 * Returns the instance already held in the theme's font-size tree, which was built with whatever
 * isTablet value was passed at that point.
 */
val CustomVelmedexTheme.plpFontSizes: PlpFontSizes
    get() = this.customVelmedexFontSize.browseCustomFontSizes.plpFontSizes

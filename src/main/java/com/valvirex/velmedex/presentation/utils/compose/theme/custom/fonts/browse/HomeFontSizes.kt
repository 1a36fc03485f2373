/*
 * Sets the home carousel title size from the current brand and from whether the device is a
 * tablet.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class HomeFontSizes(isTablet: Boolean) {

    //region variables
    private val brand = BrandManager.INSTANCE.currentBrand
    val homeCarouselTitleFontSize: TextUnit
    //endregion

    init {
        // Every brand adds 2.sp on tablets. Old Navy gives 20.sp on a tablet and 18.sp otherwise,
        // Athleta gives 22 and 20, and Banana Republic and GAP give 18 and 16. The when must stay
        // exhaustive because the val has no other initializer.
        when (brand) {
            Brand.OldNavy -> {
                homeCarouselTitleFontSize = if (isTablet) {
                    20.sp
                } else {
                    18.sp
                }
            }
            Brand.Athleta -> {
                homeCarouselTitleFontSize = if (isTablet) {
                    22.sp
                } else {
                    20.sp
                }
            }
            Brand.BananaRepublic -> {
                homeCarouselTitleFontSize = if (isTablet) {
                    18.sp
                } else {
                    16.sp
                }
            }
            Brand.GAP -> {
                homeCarouselTitleFontSize = if (isTablet) {
                    18.sp
                } else {
                    16.sp
                }
            }
        }
    }
}

/*
 * Returns checkout text sizes for the current brand and device type, using sp literals directly.
 * The brand and isTablet are used only during construction, so each size stays fixed for the life
 * of the instance. Each when covers every brand without an else, so adding a brand requires a
 * branch in each property.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.buy

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class CheckoutFontSizes(isTablet: Boolean) {

    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * All brands resolve alike here: 26.sp on tablets and 24.sp on phones.
     */
    val toolbarTitleFontSize: TextUnit = when (brand) {
            Brand.BananaRepublic -> if (isTablet) 26.sp else 24.sp
            Brand.GAP -> if (isTablet) 26.sp else 24.sp
            Brand.Athleta -> if (isTablet) 26.sp else 24.sp
            Brand.OldNavy -> if (isTablet) 26.sp else 24.sp
    }

    val bottomSheetTitleFontSize: TextUnit =
        when (brand) {
            Brand.BananaRepublic -> if (isTablet) 20.sp else 18.sp
            Brand.GAP -> if (isTablet) 18.sp else 16.sp
            Brand.Athleta -> if (isTablet) 20.sp else 18.sp
            // The parentheses pick the Int first and then convert it, so an OldNavy phone gets
            // 15.sp and a tablet gets 17.sp.
            Brand.OldNavy -> (if (isTablet) 17 else 15).sp
        }

    val bottomSheetDescriptionFontSize =
        when (brand) {
            Brand.BananaRepublic -> if (isTablet) 16.sp else 14.sp
            Brand.GAP -> if (isTablet) 16.sp else 14.sp
            Brand.Athleta -> if (isTablet) 16.sp else 14.sp
            Brand.OldNavy -> if (isTablet) 14.sp else 12.sp
        }

    val bottomSheetSecondaryButtonFontSize =
        when (brand) {
            Brand.BananaRepublic -> if (isTablet) 16.sp else 14.sp
            Brand.GAP -> if (isTablet) 16.sp else 14.sp
            // Athleta reaches 20.sp on tablets, larger than its 16.sp description size.
            Brand.Athleta -> if (isTablet) 20.sp else 18.sp
            Brand.OldNavy -> if (isTablet) 14.sp else 12.sp
        }

    val customTextInputFontSize =
        when (brand) {
            Brand.BananaRepublic -> if (isTablet) 16.sp else 14.sp
            Brand.GAP -> if (isTablet) 16.sp else 14.sp
            Brand.Athleta -> if (isTablet) 18.sp else 16.sp
            Brand.OldNavy -> if (isTablet) 16.sp else 14.sp
        }

}

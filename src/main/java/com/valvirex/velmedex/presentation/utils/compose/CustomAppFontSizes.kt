/*
 * Resolves a set of brand- and device-dependent text sizes once per instance, from the brand read
 * at construction and the isTablet flag passed in. The init block assigns every size in one branch
 * per brand. Brand.OldNavy and Brand.BananaRepublic share a branch, so they always get identical
 * sizes. With the default isTablet of false, the phone sizes are used.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * A class that contains font sizes
 *
 * by default we have multiple font sizes used in different brands. This class will contain the font
 * sizes for all brands and will be selected based on the brand.
 *
 * We are not limiting the font sizes usage to specific screens/ composable only.
 */
@Deprecated(message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme.")
@Stable
class CustomAppFontSizes(isTablet: Boolean = false) {

    /**
     * Must stay above the init block, since initializers run in declaration order and the init
     * block switches on it.
     */
    private val brand = BrandManager.INSTANCE.getCurrentBrand()

    val brandedXSmallTextSize: TextUnit
    val brandedSmallTextSize: TextUnit
    val brandedLargeTextSize: TextUnit
    val brandedXLargeTextSize: TextUnit
    /**
     * The only size that ignores isTablet: it is 18.sp for every brand on every device.
     */
    val brandedXXLarge_18_TextSize: TextUnit
    val brandedXXLargeTextSize: TextUnit
    val gapOrderConfirmTitle: TextUnit
    /**
     * In these properties, Brand.GAP's phone size equals the first number in the name, and the
     * phone size for Brand.OldNavy and Brand.BananaRepublic equals the second. Brand.Athleta
     * matches GAP where the name contains _AT_ and the other brands otherwise. For example, on a
     * phone it gets 18.sp for brandedGap_AT_18_otherBrands_16 but 16.sp for
     * brandedGap_18_otherBrands_16.
     */
    val brandedGap_18_otherBrands_16: TextUnit
    val brandedGap_AT_18_otherBrands_16: TextUnit
    val brandedGap_AT_16_otherBrands_14: TextUnit
    val brandedGap_AT_14_otherBrands_12: TextUnit
    val brandedGap_14_otherBrands_12: TextUnit
    val brandedGap_AT_12_otherBrands_10: TextUnit

    /**
     * Initializes the brand-specific text sizes of CustomAppFontSizes.
     *
     * @param isTablet Indicates whether the device is a tablet.
     */
    init {
        // Every branch assigns all thirteen vals and there is no else, so adding a Brand constant
        // breaks compilation until it gets its own assignments. Apart from
        // brandedXXLarge_18_TextSize, each tablet value is the phone value plus 2.sp.
        when (brand) {
            Brand.GAP -> {
                brandedXSmallTextSize = if (isTablet) 12.sp else 10.sp
                brandedSmallTextSize = if (isTablet) 14.sp else 12.sp
                brandedLargeTextSize = if (isTablet) 16.sp else 14.sp
                brandedXLargeTextSize = if (isTablet) 18.sp else 16.sp
                brandedXXLarge_18_TextSize = 18.sp
                brandedXXLargeTextSize = if (isTablet) 22.sp else 20.sp
                gapOrderConfirmTitle = if (isTablet) 26.sp else 24.sp
                brandedGap_18_otherBrands_16 = if (isTablet) 20.sp else 18.sp
                brandedGap_AT_18_otherBrands_16 = if (isTablet) 20.sp else 18.sp
                brandedGap_AT_16_otherBrands_14 = if (isTablet) 18.sp else 16.sp
                brandedGap_AT_14_otherBrands_12 = if (isTablet) 16.sp else 14.sp
                brandedGap_14_otherBrands_12 = if (isTablet) 16.sp else 14.sp
                brandedGap_AT_12_otherBrands_10 = if (isTablet) 14.sp else 12.sp

            }

            Brand.OldNavy, Brand.BananaRepublic -> {
                brandedXSmallTextSize = if (isTablet) 12.sp else 10.sp
                brandedSmallTextSize = if (isTablet) 14.sp else 12.sp
                brandedLargeTextSize = if (isTablet) 16.sp else 14.sp
                brandedXLargeTextSize = if (isTablet) 18.sp else 16.sp
                brandedXXLarge_18_TextSize = 18.sp
                brandedXXLargeTextSize = if (isTablet) 22.sp else 20.sp
                gapOrderConfirmTitle = if (isTablet) 22.sp else 20.sp
                brandedGap_18_otherBrands_16 = if (isTablet) 18.sp else 16.sp
                brandedGap_AT_18_otherBrands_16 = if (isTablet) 18.sp else 16.sp
                brandedGap_AT_16_otherBrands_14 = if (isTablet) 16.sp else 14.sp
                brandedGap_AT_14_otherBrands_12 = if (isTablet) 14.sp else 12.sp
                brandedGap_14_otherBrands_12 = if (isTablet) 14.sp else 12.sp
                brandedGap_AT_12_otherBrands_10 = if (isTablet) 12.sp else 10.sp

            }

            // Brand.Athleta's general sizes run 2.sp above the other brands. For example,
            // brandedXSmallTextSize is 12.sp on a phone and 14.sp on a tablet, instead of 10.sp
            // and 12.sp.
            Brand.Athleta -> {
                brandedXSmallTextSize = if (isTablet) 14.sp else 12.sp
                brandedSmallTextSize = if (isTablet) 16.sp else 14.sp
                brandedLargeTextSize = if (isTablet) 18.sp else 16.sp
                brandedXLargeTextSize = if (isTablet) 20.sp else 18.sp
                brandedXXLarge_18_TextSize = 18.sp
                brandedXXLargeTextSize = if (isTablet) 24.sp else 22.sp
                gapOrderConfirmTitle = if (isTablet) 24.sp else 22.sp
                brandedGap_18_otherBrands_16 = if (isTablet) 18.sp else 16.sp
                brandedGap_AT_18_otherBrands_16 = if (isTablet) 20.sp else 18.sp
                brandedGap_AT_16_otherBrands_14 = if (isTablet) 18.sp else 16.sp
                brandedGap_AT_14_otherBrands_12 = if (isTablet) 16.sp else 14.sp
                brandedGap_14_otherBrands_12 = if (isTablet) 14.sp else 12.sp
                brandedGap_AT_12_otherBrands_10 = if (isTablet) 14.sp else 12.sp

            }
        }
    }
}

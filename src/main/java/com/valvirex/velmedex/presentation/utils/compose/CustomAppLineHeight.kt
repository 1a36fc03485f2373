/*
 * Maps each brand to line heights for order confirmation, order summary, certona product names and
 * pickup text, with the brand read once when the object is built. TextUnit.Unspecified means no
 * override, so the text keeps the line height of its style.
 */
package com.valvirex.velmedex.presentation.utils.compose

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

@Deprecated(
    message = "Please migrate to the CustomVelmedexTheme from the VelmedexTheme."
)
class CustomAppLineHeight {

    /**
     * Kept above the properties so it is set before their initializers read it.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val orderConfirmationHeaderLineHeight = when (brand) {
        Brand.GAP -> 20.0.sp
        Brand.OldNavy -> 17.6.sp
        Brand.BananaRepublic -> TextUnit.Unspecified
        Brand.Athleta -> TextUnit.Unspecified
    }

    val orderConfirmationDescriptionLineHeight = when (brand) {
        Brand.GAP -> 15.4.sp
        Brand.OldNavy -> 15.4.sp
        Brand.BananaRepublic -> TextUnit.Unspecified
        Brand.Athleta -> TextUnit.Unspecified
    }

    /**
     * OldNavy is the only brand with explicit order summary heights: 15.4 sp for bold titles and
     * 13.2 sp for normal ones.
     */
    val orderSummaryBoldTitleLineHeight = when (brand) {
        Brand.GAP -> TextUnit.Unspecified
        Brand.OldNavy -> 15.4.sp
        Brand.BananaRepublic -> TextUnit.Unspecified
        Brand.Athleta -> TextUnit.Unspecified
    }

    val orderSummaryNormalTitleLineHeight = when (brand) {
        Brand.GAP -> TextUnit.Unspecified
        Brand.OldNavy -> 13.2.sp
        Brand.BananaRepublic -> TextUnit.Unspecified
        Brand.Athleta -> TextUnit.Unspecified
    }

    /**
     * Only GAP and OldNavy fix this height, at 20.0 sp and 13.2 sp.
     */
    val certonaProductNameLineHeight =  when(brand){
        Brand.GAP -> 20.0.sp
        Brand.OldNavy -> 13.2.sp
        Brand.BananaRepublic -> TextUnit.Unspecified
        Brand.Athleta -> TextUnit.Unspecified
    }

    val pickupTextLineHeight = when (brand){
        Brand.GAP -> TextUnit.Unspecified
        Brand.OldNavy -> 13.2.sp
        Brand.BananaRepublic -> TextUnit.Unspecified
        Brand.Athleta -> TextUnit.Unspecified
    }
}

@Deprecated(
    message = "Please migrate to the LocalCustomTheme from the VelmedexTheme."
)
/**
 * Without a provider, this builds an instance from the brand BrandManager reports at that time.
 */
val LocalCustomLineHeight = staticCompositionLocalOf {
    CustomAppLineHeight()
}

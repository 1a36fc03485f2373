/*
 * Sets the product detail page colors for the gated sections and the gen AI section, chosen once
 * at construction from the brand BrandManager reports at that moment. All eight vals must be
 * assigned in every branch of the when, so a new Brand value cannot compile until it sets each
 * one. The gated-section colors are identical for every brand. Only the gen AI disclaimer, border
 * and button colors differ between brands.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Black as black
import com.valvirex.velmedex.presentation.utils.compose.Blue64 as blue64
import com.valvirex.velmedex.presentation.utils.compose.BlueA1 as blueA1
import com.valvirex.velmedex.presentation.utils.compose.Gray5A as gray5A
import com.valvirex.velmedex.presentation.utils.compose.Gray66 as gray66
import com.valvirex.velmedex.presentation.utils.compose.Gray75 as gray75
import com.valvirex.velmedex.presentation.utils.compose.GrayBananaClear as grayBananaClear
import com.valvirex.velmedex.presentation.utils.compose.GrayD9 as grayD9
import com.valvirex.velmedex.presentation.utils.compose.GrayE9 as grayE9
import com.valvirex.velmedex.presentation.utils.compose.GrayGapCC as grayGapCC
import androidx.compose.ui.graphics.Color

class PdpColors {

    /**
     * Captured once; the colors below stay fixed for the life of this instance.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    // Colors for gated PDP sections
    val buttonGatedSectionColor: Color
    val backgroundGatedBannerColor: Color

    //        Colors for the gen AI section

    val genAIDisclaimerTextColor: Color
    /**
     * Header and attribute text are black for every brand, so changing either means editing all
     * four branches.
     */
    val genAIHeaderColor: Color
    val genAIAttributesColor: Color
    /**
     * Border of the gen AI section itself; genAIBorderButtonColor below is the border of its
     * button.
     */
    val genAIBorderColor: Color
    val genAIBorderButtonColor: Color
    val genAIButtonColor: Color


    /**
     * Every branch sets buttonGatedSectionColor to blueA1 and backgroundGatedBannerColor to black;
     * the brands differ only in the gen AI colors.
     */
    init {
        when (brand) {
            // BananaRepublic is the only brand that uses grayGapCC for the button border.
            Brand.BananaRepublic -> {
                buttonGatedSectionColor = blueA1
                backgroundGatedBannerColor = black
                genAIDisclaimerTextColor = gray5A
                genAIHeaderColor = black
                genAIAttributesColor = black
                genAIBorderColor = grayBananaClear
                genAIBorderButtonColor = grayGapCC
                genAIButtonColor = black
            }
            Brand.Athleta -> {
                buttonGatedSectionColor = blueA1
                backgroundGatedBannerColor = black
                genAIDisclaimerTextColor = gray66
                genAIHeaderColor = black
                genAIAttributesColor = black
                genAIBorderColor = grayD9
                genAIBorderButtonColor = black
                genAIButtonColor = black
            }
            Brand.GAP -> {
                buttonGatedSectionColor = blueA1
                backgroundGatedBannerColor = black
                genAIDisclaimerTextColor = gray75
                genAIHeaderColor = black
                genAIAttributesColor = black
                genAIBorderColor = grayE9
                genAIBorderButtonColor = black
                genAIButtonColor = black
            }
            // OldNavy is the only brand whose gen AI button and button border use blue64 instead
            // of black.
            Brand.OldNavy -> {
                buttonGatedSectionColor = blueA1
                backgroundGatedBannerColor = black
                genAIDisclaimerTextColor = gray66
                genAIHeaderColor = black
                genAIAttributesColor = black
                genAIBorderColor = grayD9
                genAIBorderButtonColor = blue64
                genAIButtonColor = blue64
            }
        }
    }
}

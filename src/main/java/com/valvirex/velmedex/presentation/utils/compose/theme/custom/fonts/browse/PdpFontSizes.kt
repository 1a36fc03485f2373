/*
 * Holds fixed text sizes chosen from the app's current brand and the isTablet flag. The init block
 * sets every size once, in a single branch of a when over Brand, and the sizes never change after
 * that. The theme extension at the end returns the instance the theme already holds.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.browse

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class PdpFontSizes(isTablet: Boolean) {

    /**
     * This is read only once, when the object is built, so an existing instance keeps its sizes if
     * the current brand changes later. It is declared above init because Kotlin runs initializers
     * from top to bottom, and init reads it.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val pdpColorTitleFontSize: TextUnit
    val pdpLabelGatedSection: TextUnit
    val pdpSubLabelGatedSection: TextUnit
    val pdpButtonLabelGatedSection: TextUnit
    val pdpGenAIAttributes: TextUnit
    val pdpGenIAHeader: TextUnit
    val pdpGenIAButton: TextUnit
    val pdpOutOfStockOverlayLabel: TextUnit

    /**
     * Each val must be assigned in every branch, so this when compiles only while it covers every
     * Brand value. A new Brand needs a new branch here. Where a size depends on isTablet, the
     * tablet value is 2.sp above the phone value, e.g. 16.sp versus 14.sp for the color title in
     * this first branch.
     */
    init {
        when (brand) {
            Brand.OldNavy -> {
                pdpColorTitleFontSize = if (isTablet) 16.sp else 14.sp
                pdpLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpSubLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpButtonLabelGatedSection = if (isTablet) 18.sp else 16.sp
                // These last four sizes ignore isTablet, so they are the same on every device for
                // a given brand.
                pdpGenAIAttributes = 14.sp
                pdpGenIAHeader = 16.sp
                pdpGenIAButton = 14.sp
                pdpOutOfStockOverlayLabel = 34.sp
            }
            Brand.Athleta -> {
                pdpColorTitleFontSize = if (isTablet) 18.sp else 16.sp
                pdpLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpSubLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpButtonLabelGatedSection = if (isTablet) 18.sp else 16.sp
                pdpGenAIAttributes = 14.sp
                pdpGenIAHeader = 16.sp
                pdpGenIAButton = 16.sp
                pdpOutOfStockOverlayLabel = 34.sp
            }
            Brand.BananaRepublic -> {
                pdpColorTitleFontSize = if (isTablet) 16.sp else 14.sp
                pdpLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpSubLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpButtonLabelGatedSection = if (isTablet) 18.sp else 16.sp
                pdpGenAIAttributes = 12.sp
                pdpGenIAHeader = 14.sp
                pdpGenIAButton = 14.sp
                pdpOutOfStockOverlayLabel = 34.sp
            }
            Brand.GAP -> {
                pdpColorTitleFontSize = if (isTablet) 16.sp else 14.sp
                pdpLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpSubLabelGatedSection = if (isTablet) 16.sp else 14.sp
                pdpButtonLabelGatedSection = if (isTablet) 18.sp else 16.sp
                pdpGenAIAttributes = 12.sp
                pdpGenIAHeader = 14.sp
                pdpGenIAButton = 14.sp
                pdpOutOfStockOverlayLabel = 40.sp
            }
        }
    }
}

/**
 * Builds nothing and returns the instance in the theme's font-size tree, so isTablet is whatever
 * that instance was built with.
 */
val CustomVelmedexTheme.pdpFontSizes: PdpFontSizes
    get() = this.customVelmedexFontSize.browseCustomFontSizes.pdpFontSizes

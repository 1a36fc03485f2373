/*
 * Picks text sizes for the account screens from the current brand and from whether the device is a
 * tablet, both fixed at construction. For every brand, the section title, row title and row
 * subtitle sizes grow by 2.sp on tablets. The medium and activity points sizes ignore isTablet.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * isTablet is read only by init and isn't stored, so a new instance is needed to get the other set
 * of sizes.
 */
class AccountFontSizes(isTablet: Boolean) {

    val accountSectionTitleFontSize: TextUnit
    val rowOptionTitleFontSize: TextUnit
    val rowOptionSubtitleFontSize: TextUnit
    val medium14AllFontSize: TextUnit
    val activityPointsTitleHeaderFontSize: TextUnit
    val activityPointsBodyFontSize: TextUnit
    val activityPointsSmallBodyFontSize: TextUnit

    /**
     * Declared after the public vals but before init. Init code runs in textual order, so moving
     * init above this line would leave brand unset inside the when.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    init {
        // The when is exhaustive over Brand with no else, so every val is definitely assigned. For
        // example, a phone under the first branch gets 18.sp, 16.sp and 12.sp for section title,
        // row title and row subtitle, and a tablet gets 20.sp, 18.sp and 14.sp.
        when (brand) {
            Brand.OldNavy -> {
                accountSectionTitleFontSize = if (isTablet) 20.sp else 18.sp
                rowOptionTitleFontSize = if (isTablet) 18.sp else 16.sp
                rowOptionSubtitleFontSize = if (isTablet) 14.sp else 12.sp
                medium14AllFontSize = 14.sp
                activityPointsTitleHeaderFontSize = 34.sp
                activityPointsBodyFontSize = 14.sp
                activityPointsSmallBodyFontSize = 12.sp
            }

            Brand.Athleta -> {
                accountSectionTitleFontSize = if (isTablet) 22.sp else 20.sp
                rowOptionTitleFontSize = if (isTablet) 20.sp else 18.sp
                rowOptionSubtitleFontSize = if (isTablet) 16.sp else 14.sp
                medium14AllFontSize = 14.sp
                activityPointsTitleHeaderFontSize = 34.sp
                activityPointsBodyFontSize = 16.sp
                activityPointsSmallBodyFontSize = 14.sp
            }

            Brand.BananaRepublic -> {
                accountSectionTitleFontSize = if (isTablet) 22.sp else 20.sp
                rowOptionTitleFontSize = if (isTablet) 16.sp else 14.sp
                rowOptionSubtitleFontSize = if (isTablet) 14.sp else 12.sp
                medium14AllFontSize = 14.sp
                activityPointsTitleHeaderFontSize = 34.sp
                activityPointsBodyFontSize = 14.sp
                activityPointsSmallBodyFontSize = 12.sp
            }

            Brand.GAP -> {
                accountSectionTitleFontSize = if (isTablet) 20.sp else 18.sp
                rowOptionTitleFontSize = if (isTablet) 16.sp else 14.sp
                rowOptionSubtitleFontSize = if (isTablet) 14.sp else 12.sp
                medium14AllFontSize = 14.sp
                activityPointsTitleHeaderFontSize = 40.sp
                activityPointsBodyFontSize = 14.sp
                activityPointsSmallBodyFontSize = 12.sp
            }
        }
    }
}

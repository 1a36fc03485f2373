/*
 * Picks the text sizes and one letter spacing for the account loyalty screens from the brand read
 * at construction and the tablet flag. Together they select one branch of the init block, which
 * assigns every public value exactly once, so an instance never changes after it is built. In
 * every branch the tablet value is exactly 2.sp above the phone value. For example, Brand.GAP
 * gives imageCardTitleSize 42.sp on a tablet and 40.sp otherwise.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class AccountLoyaltyFontSizes(isTablet: Boolean) {
    /**
     * Read only once, when the object is built, so this instance keeps that brand even if the
     * current brand changes later; picking up another brand needs a new instance.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    val outlinedOptionTitleSize: TextUnit
    val outlinedOptionSubtitleSize: TextUnit
    val imageCardTitleSize: TextUnit
    val imageCardDescriptionSize: TextUnit
    val levelTierTitleSize: TextUnit
    val progressSmallTextSize: TextUnit
    val loyaltyTierDetailsSize: TextUnit
    /**
     * Unlike the other fields, this is a letter spacing rather than a font size. Athleta and
     * OldNavy leave it as TextUnit.Unspecified, so the spacing comes from the text style it is
     * applied to.
     */
    val outlinedButtonTitleLetterSpacing: TextUnit

    init {
        // This when has no else branch, so it must cover every Brand case for each val to be
        // definitely assigned. A new Brand case fails to compile until it gets its own branch
        // here.
        when (brand) {
            Brand.Athleta -> {
                outlinedOptionTitleSize = if (isTablet) 22.sp else 20.sp
                outlinedOptionSubtitleSize = if (isTablet) 16.sp else 14.sp
                imageCardTitleSize = if (isTablet) 36.sp else 34.sp
                imageCardDescriptionSize = if (isTablet) 18.sp else 16.sp
                levelTierTitleSize = if (isTablet) 18.sp else 16.sp
                progressSmallTextSize = if (isTablet) 14.sp else 12.sp
                loyaltyTierDetailsSize = if (isTablet) 14.sp else 12.sp
                outlinedButtonTitleLetterSpacing = TextUnit.Unspecified
            }

            Brand.GAP -> {
                outlinedOptionTitleSize = if (isTablet) 20.sp else 18.sp
                outlinedOptionSubtitleSize = if (isTablet) 16.sp else 14.sp
                imageCardTitleSize = if (isTablet) 42.sp else 40.sp
                imageCardDescriptionSize = if (isTablet) 16.sp else 14.sp
                levelTierTitleSize = if (isTablet) 16.sp else 14.sp
                progressSmallTextSize = if (isTablet) 14.sp else 12.sp
                loyaltyTierDetailsSize = if (isTablet) 16.sp else 14.sp
                outlinedButtonTitleLetterSpacing = 0.02.sp
            }

            Brand.BananaRepublic -> {
                outlinedOptionTitleSize = if (isTablet) 20.sp else 18.sp
                outlinedOptionSubtitleSize = if (isTablet) 16.sp else 14.sp
                imageCardTitleSize = if (isTablet) 36.sp else 34.sp
                imageCardDescriptionSize = if (isTablet) 16.sp else 14.sp
                levelTierTitleSize = if (isTablet) 16.sp else 14.sp
                progressSmallTextSize = if (isTablet) 12.sp else 10.sp
                loyaltyTierDetailsSize = if (isTablet) 14.sp else 12.sp
                outlinedButtonTitleLetterSpacing = 0.2.sp
            }

            Brand.OldNavy -> {
                outlinedOptionTitleSize = if (isTablet) 20.sp else 18.sp
                outlinedOptionSubtitleSize = if (isTablet) 16.sp else 14.sp
                imageCardTitleSize = if (isTablet) 36.sp else 34.sp
                imageCardDescriptionSize = if (isTablet) 16.sp else 14.sp
                levelTierTitleSize = if (isTablet) 18.sp else 16.sp
                progressSmallTextSize = if (isTablet) 14.sp else 12.sp
                loyaltyTierDetailsSize = if (isTablet) 14.sp else 12.sp
                outlinedButtonTitleLetterSpacing = TextUnit.Unspecified
            }
        }
    }
}

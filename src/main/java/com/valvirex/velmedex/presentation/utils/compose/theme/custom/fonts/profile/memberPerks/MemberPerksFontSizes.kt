/*
 * Chooses, once per instance, the text sizes and letter spacings for the member perks screens
 * according to the current brand. The brand is read at construction, and the init block assigns
 * every public value in a single branch. Callers only read these values afterwards. Most sizes
 * come from shared constants, while a few are set as literal sp values inside the branches.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing002sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing02sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacingUnspecified
import com.valvirex.velmedex.presentation.utils.compose.Text10sp as text10sp
import com.valvirex.velmedex.presentation.utils.compose.Text12sp as text12sp
import com.valvirex.velmedex.presentation.utils.compose.Text14sp as text14sp
import com.valvirex.velmedex.presentation.utils.compose.Text16sp as text16sp

class MemberPerksFontSizes {

    /**
     * Fixed at construction, so an existing instance does not see a later brand change.
     */
    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val offerPreTitleFontSize: TextUnit
    val offerTitleFontSize: TextUnit
    val offerCtaFontSize: TextUnit
    /**
     * Two of the nine values are letter spacings rather than font sizes, though both are TextUnit.
     */
    val rowOfferDescriptionLetterSpacing: TextUnit
    val rowOfferTextLinkFontSize: TextUnit
    val rowTitleOffersFontSize: TextUnit
    val memberPerksHeaderTitleFontSize: TextUnit
    val brandExclusivesItemFontSize: TextUnit
    val brandExclusivesLetterSpacing: TextUnit

    /**
     * Every val must be assigned in each branch, so a new size needs a line under all four brands.
     */
    init {
        when (brand) {
            Brand.GAP -> {
                offerPreTitleFontSize = text10sp
                offerTitleFontSize = text14sp
                offerCtaFontSize = text10sp
                rowOfferDescriptionLetterSpacing = letterSpacing002sp
                rowOfferTextLinkFontSize = 10.sp
                // Every brand uses 20.sp here. Only memberPerksHeaderTitleFontSize differs widely:
                // 40.sp for GAP, 28.sp for Banana Republic, and 34.sp for Old Navy and Athleta.
                rowTitleOffersFontSize = 20.sp
                memberPerksHeaderTitleFontSize = 40.sp
                brandExclusivesItemFontSize = text14sp
                brandExclusivesLetterSpacing = letterSpacing002sp
            }
            Brand.BananaRepublic -> {
                offerPreTitleFontSize = text12sp
                offerTitleFontSize = text14sp
                offerCtaFontSize = text12sp
                rowOfferDescriptionLetterSpacing = letterSpacing02sp
                rowOfferTextLinkFontSize = 12.sp
                rowTitleOffersFontSize = 20.sp
                memberPerksHeaderTitleFontSize = 28.sp
                brandExclusivesItemFontSize = text14sp
                brandExclusivesLetterSpacing = letterSpacing002sp
            }
            Brand.OldNavy -> {
                offerPreTitleFontSize = text10sp
                offerTitleFontSize = text14sp
                offerCtaFontSize = text10sp
                // Old Navy and Athleta use letterSpacingUnspecified for both spacing values, where
                // GAP and Banana Republic use named constants.
                rowOfferDescriptionLetterSpacing = letterSpacingUnspecified
                rowOfferTextLinkFontSize = 10.sp
                rowTitleOffersFontSize = 20.sp
                memberPerksHeaderTitleFontSize = 34.sp
                brandExclusivesItemFontSize = text14sp
                brandExclusivesLetterSpacing = letterSpacingUnspecified
            }
            Brand.Athleta -> {
                offerPreTitleFontSize = text12sp
                // Athleta alone uses text16sp for the offer title; the other three brands use
                // text14sp.
                offerTitleFontSize = text16sp
                offerCtaFontSize = text12sp
                rowOfferDescriptionLetterSpacing = letterSpacingUnspecified
                rowOfferTextLinkFontSize = 12.sp
                rowTitleOffersFontSize = 20.sp
                memberPerksHeaderTitleFontSize = 34.sp
                brandExclusivesItemFontSize = text14sp
                brandExclusivesLetterSpacing = letterSpacingUnspecified
            }
        }
    }
}

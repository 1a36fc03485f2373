/*
 * Holds brand- and device-dependent text sizes and letter spacings for the membership profile
 * screens, all resolved once when an instance is built. The brand comes from BrandManager at
 * construction, and the init block picks one branch per brand. Each branch then chooses tablet or
 * phone values from isTablet. Every property is a val, so an instance never reflects a later brand
 * change and a new instance is needed for that.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing002sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing02sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing1_4sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacing1sp
import com.valvirex.velmedex.presentation.utils.compose.letterSpacingUnspecified
import com.valvirex.velmedex.presentation.utils.compose.Text14sp as text14sp
import com.valvirex.velmedex.presentation.utils.compose.Text16sp as text16sp
import com.valvirex.velmedex.presentation.utils.compose.Text17sp as text17sp
import com.valvirex.velmedex.presentation.utils.compose.Text18sp as text18sp
import com.valvirex.velmedex.presentation.utils.compose.Text24sp as text24sp

@Stable
class MembershipFontSizes(isTablet: Boolean) {



    /**
     * Read once at construction; isTablet is likewise used only inside init and is not kept.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * The only size shared by every brand and device, so it is set here rather than in init.
     */
    val titleSize = text24sp
    val titleLetterSpacing: TextUnit
    val subTitleLetterSpacing: TextUnit
    val oneMemberTitleLetterSpacing: TextUnit
    val subtitleSize: TextUnit
    val featureBenifitSubTitleLineHeight: TextUnit
    val greetingInfoBannerSize: TextUnit
    val customerDescriptionInfoBannerSize: TextUnit

    init {
        // Each branch must assign all seven vals, and the when has no else, so adding a Brand
        // value stops compilation until a branch for it is written.
        when (brand) {
            Brand.BananaRepublic -> {
                titleLetterSpacing = letterSpacing1sp
                subTitleLetterSpacing = letterSpacing02sp
                oneMemberTitleLetterSpacing = letterSpacing1_4sp
                subtitleSize = if (isTablet) 16.sp else text14sp
                featureBenifitSubTitleLineHeight = if (isTablet) 19.sp else text17sp
                greetingInfoBannerSize = if(isTablet) 20.sp else 18.sp
                customerDescriptionInfoBannerSize = if(isTablet) 16.sp else 14.sp
            }

            Brand.GAP -> {
                titleLetterSpacing = letterSpacingUnspecified
                subTitleLetterSpacing = letterSpacing002sp
                oneMemberTitleLetterSpacing = letterSpacing1_4sp
                subtitleSize = if (isTablet) 16.sp else text14sp
                featureBenifitSubTitleLineHeight = if (isTablet) 19.sp else text17sp
                greetingInfoBannerSize = if(isTablet) 20.sp else 18.sp
                customerDescriptionInfoBannerSize = if(isTablet) 16.sp else 14.sp
            }

            Brand.OldNavy -> {
                titleLetterSpacing = letterSpacingUnspecified
                subTitleLetterSpacing = letterSpacingUnspecified
                oneMemberTitleLetterSpacing = letterSpacing1_4sp
                subtitleSize = if (isTablet) 16.sp else text14sp
                featureBenifitSubTitleLineHeight = if (isTablet) 20.sp else text18sp
                greetingInfoBannerSize = if(isTablet) 20.sp else 18.sp
                customerDescriptionInfoBannerSize = if(isTablet) 16.sp else 14.sp
            }

            // Athleta uses larger sizes: a tablet gets subtitle 18.sp, greeting 20.sp and
            // description 18.sp; a phone gets text16sp, 18.sp and 16.sp.
            Brand.Athleta -> {
                titleLetterSpacing = letterSpacingUnspecified
                subTitleLetterSpacing = TextUnit.Unspecified
                oneMemberTitleLetterSpacing = letterSpacing1_4sp
                subtitleSize = if (isTablet) 18.sp else text16sp
                featureBenifitSubTitleLineHeight = if (isTablet) 20.sp else text18sp
                greetingInfoBannerSize = if(isTablet) 20.sp else 18.sp
                customerDescriptionInfoBannerSize = if(isTablet) 18.sp else 16.sp
            }
        }
    }



}

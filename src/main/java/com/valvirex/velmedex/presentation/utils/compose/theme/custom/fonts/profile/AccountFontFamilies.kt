/*
 * Maps the current brand to a font family for each text role on the account screens, such as the
 * title, option rows, loyalty card, greeting banner and activity points headers. A set of
 * single-face families is built up front. The init block then assigns all ten public properties
 * from them inside one brand branch, so several properties usually share the same FontFamily
 * instance. The mapping is fixed when the object is constructed.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class AccountFontFamilies {

    /**
     * Captured once. It is declared before init so the when sees it assigned, since initializers
     * and init blocks run in textual order.
     */
    private val brand = BrandManager.INSTANCE.currentBrand
    /**
     * Each family holds one Font with the default weight, so setting another FontWeight on the
     * text cannot select a different file from it.
     */
    private val lynstoneRegularFont = FontFamily(Font(R.font.lynstone_regular))
    private val lynstoneBoldFont = FontFamily(Font(R.font.lynstone_bold))
    private val gapSansRegularFont = FontFamily(Font(R.font.gap_sans_regular))
    private val phantomRegularFont = FontFamily(Font(R.font.phantom_regular))
    private val phantomMediumFont = FontFamily(Font(R.font.phantom_medium))
    private val onSansRegularFont = FontFamily(Font(R.font.on_sans_regular))
    private val onSansBoldFont = FontFamily(Font(R.font.on_sans_bold))
    private val bananaRegularFont = FontFamily(Font(R.font.banana_regular))

    /**
     * These vals have no initializers, so each branch of the init when must assign all ten.
     * Leaving one out in any branch is a compile error.
     */
    val accountTitleFontFamily: FontFamily
    val rowOptionTitleFontFamily: FontFamily
    val rowOptionSubtitleFontFamily: FontFamily
    val loyaltyImageCardTitleFontFamily: FontFamily
    val greetingInfoBannerFontFamily: FontFamily
    val activityPointsTitleHeaderFontFamily: FontFamily
    val activityPointsListHeaderFontFamily: FontFamily
    val titleHeaderFontFamily: FontFamily
    val descriptionHeaderFontFamily: FontFamily
    val pointsHeaderFontFamily: FontFamily

    /**
     * There is no else branch, so the when must name every Brand case. A new brand needs a full
     * set of ten assignments here.
     */
    init {
        when (brand) {
            Brand.BananaRepublic -> {
                accountTitleFontFamily = FontFamily(Font(R.font.banana_regular))
                rowOptionTitleFontFamily = lynstoneRegularFont
                rowOptionSubtitleFontFamily = lynstoneRegularFont
                loyaltyImageCardTitleFontFamily = bananaRegularFont
                greetingInfoBannerFontFamily = bananaRegularFont
                activityPointsTitleHeaderFontFamily = bananaRegularFont
                activityPointsListHeaderFontFamily = lynstoneBoldFont
                titleHeaderFontFamily = bananaRegularFont
                descriptionHeaderFontFamily = bananaRegularFont
                pointsHeaderFontFamily = lynstoneRegularFont
            }

            Brand.GAP -> {
                accountTitleFontFamily = gapSansRegularFont
                rowOptionTitleFontFamily = gapSansRegularFont
                rowOptionSubtitleFontFamily = gapSansRegularFont
                loyaltyImageCardTitleFontFamily = gapSansRegularFont
                greetingInfoBannerFontFamily = gapSansRegularFont
                activityPointsTitleHeaderFontFamily = gapSansRegularFont
                activityPointsListHeaderFontFamily = gapSansRegularFont
                titleHeaderFontFamily = gapSansRegularFont
                descriptionHeaderFontFamily = gapSansRegularFont
                pointsHeaderFontFamily = gapSansRegularFont
            }

            Brand.Athleta -> {
                accountTitleFontFamily = phantomRegularFont
                rowOptionTitleFontFamily = phantomRegularFont
                rowOptionSubtitleFontFamily = phantomRegularFont
                loyaltyImageCardTitleFontFamily = phantomRegularFont
                greetingInfoBannerFontFamily = phantomRegularFont
                activityPointsTitleHeaderFontFamily = phantomRegularFont
                activityPointsListHeaderFontFamily = phantomMediumFont
                titleHeaderFontFamily = phantomMediumFont
                descriptionHeaderFontFamily = phantomRegularFont
                pointsHeaderFontFamily = phantomRegularFont
            }

            Brand.OldNavy -> {
                accountTitleFontFamily = onSansRegularFont
                rowOptionTitleFontFamily = onSansRegularFont
                rowOptionSubtitleFontFamily = onSansRegularFont
                loyaltyImageCardTitleFontFamily = onSansRegularFont
                greetingInfoBannerFontFamily = onSansRegularFont
                activityPointsTitleHeaderFontFamily = onSansRegularFont
                // Across brands, the activity points list header is the role most often given a
                // heavier face, bold or medium, than the regular one used elsewhere.
                activityPointsListHeaderFontFamily = onSansBoldFont
                titleHeaderFontFamily = onSansRegularFont
                descriptionHeaderFontFamily = onSansRegularFont
                pointsHeaderFontFamily = onSansRegularFont
            }
        }
    }
}

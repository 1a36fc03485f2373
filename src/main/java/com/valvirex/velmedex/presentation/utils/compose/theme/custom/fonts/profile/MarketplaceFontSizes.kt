/*
 * Picks the marketplace screen's text sizes and letter spacing once, when the object is built,
 * from the current brand and whether the device is a tablet. The init block switches on the brand
 * and assigns every val in each branch. After that, callers only read fixed values. Composables
 * reach an instance through the marketplaceFontSizes extension on CustomVelmedexTheme.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class MarketplaceFontSizes(
    isTablet: Boolean
) {

    /**
     * Read only once, at construction, so if the current brand changes later this instance keeps
     * the sizes of the brand it started with.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    val marketplaceHeaderTitleFontSize: TextUnit
    val marketplaceHeaderSubTitleFontSize: TextUnit
    val dropDownFontSize: TextUnit
    val badgeTextFontSize: TextUnit

    /**
     * This is the only size shared by every brand and device, so it is set here rather than in the
     * brand branches.
     */
    val listTitleFontSize: TextUnit = 18.sp
    val listTitleLetterSpacing: TextUnit

    val itemDescriptionFontSize: TextUnit
    val itemDescriptionLetterSpacing: TextUnit
    val itemPointsFontSize: TextUnit
    val itemPointsLetterSpacing: TextUnit
    val itemDescriptionMarkdownFontSize: TextUnit
    val itemLegalTermsMarkdownFontSize: TextUnit

    val rewardTitleFontSize: TextUnit

    init {
        // Each branch must assign every val that has no initializer, because Kotlin rejects a
        // constructor that might leave one unset; adding a Brand value therefore needs a complete
        // new branch here.
        when (brand) {
            Brand.OldNavy -> {
                // In every branch, each isTablet pair is the phone size plus 2 sp, for example a
                // header title of 42.sp on a phone and 44.sp on a tablet. The markdown, legal
                // terms, reward title and letter spacing values ignore isTablet.
                marketplaceHeaderTitleFontSize = if (isTablet) 44.sp else 42.sp
                marketplaceHeaderSubTitleFontSize = if (isTablet) 18.sp else 16.sp
                // TextUnit.Unspecified leaves letter spacing to whatever the applied text style
                // supplies, whereas Banana Republic and GAP force 0.02.sp.
                listTitleLetterSpacing = TextUnit.Unspecified
                dropDownFontSize = if (isTablet) 17.sp else 15.sp
                badgeTextFontSize = if (isTablet) 12.sp else 10.sp
                itemDescriptionFontSize = if (isTablet) 16.sp else 14.sp
                itemPointsFontSize = if (isTablet) 16.sp else 14.sp

                itemDescriptionLetterSpacing = 0.02.sp
                itemPointsLetterSpacing = TextUnit.Unspecified

                itemDescriptionMarkdownFontSize = 14.sp
                itemLegalTermsMarkdownFontSize = 12.sp

                rewardTitleFontSize = 24.sp

            }

            Brand.BananaRepublic -> {
                marketplaceHeaderTitleFontSize = if (isTablet) 44.sp else 42.sp
                marketplaceHeaderSubTitleFontSize = if (isTablet) 18.sp else 16.sp
                listTitleLetterSpacing = 0.02.sp
                dropDownFontSize = if (isTablet) 16.sp else 14.sp
                badgeTextFontSize = if (isTablet) 14.sp else 12.sp
                itemDescriptionFontSize = if (isTablet) 14.sp else 12.sp
                itemPointsFontSize = if (isTablet) 16.sp else 14.sp

                itemDescriptionLetterSpacing = 0.02.sp
                itemPointsLetterSpacing = 0.2.sp

                itemDescriptionMarkdownFontSize = 14.sp
                itemLegalTermsMarkdownFontSize = 13.sp

                rewardTitleFontSize = 24.sp
            }

            Brand.GAP -> {
                marketplaceHeaderTitleFontSize = if (isTablet) 44.sp else 42.sp
                marketplaceHeaderSubTitleFontSize = if (isTablet) 18.sp else 16.sp
                listTitleLetterSpacing = 0.02.sp
                dropDownFontSize = if (isTablet) 16.sp else 14.sp
                badgeTextFontSize = if (isTablet) 12.sp else 10.sp
                itemDescriptionFontSize = if (isTablet) 16.sp else 14.sp
                itemPointsFontSize = if (isTablet) 16.sp else 14.sp

                itemDescriptionLetterSpacing = 0.02.sp
                itemPointsLetterSpacing = 0.02.sp

                itemDescriptionMarkdownFontSize = 14.sp
                itemLegalTermsMarkdownFontSize = 13.sp

                rewardTitleFontSize = 24.sp

            }

            Brand.Athleta -> {
                marketplaceHeaderTitleFontSize = if (isTablet) 44.sp else 42.sp
                marketplaceHeaderSubTitleFontSize = if (isTablet) 20.sp else 18.sp
                listTitleLetterSpacing = TextUnit.Unspecified
                dropDownFontSize = if (isTablet) 17.sp else 15.sp
                badgeTextFontSize = if (isTablet) 14.sp else 12.sp
                // Athleta gets the largest item text: on a phone, 16.sp, against 12.sp for Banana
                // Republic and 14.sp for Old Navy and GAP.
                itemDescriptionFontSize = if (isTablet) 18.sp else 16.sp
                itemPointsFontSize = if (isTablet) 18.sp else 16.sp

                itemDescriptionLetterSpacing = TextUnit.Unspecified
                itemPointsLetterSpacing = TextUnit.Unspecified

                itemDescriptionMarkdownFontSize = 16.sp
                itemLegalTermsMarkdownFontSize = 13.sp

                rewardTitleFontSize = 26.sp

            }
        }
    }
}

/**
 * Lets code write theme.marketplaceFontSizes instead of going through
 * customVelmedexFontSize.profileCustomFontSizes itself.
 */
val CustomVelmedexTheme.marketplaceFontSizes: MarketplaceFontSizes
    get() = customVelmedexFontSize.profileCustomFontSizes.marketplaceFontSizes

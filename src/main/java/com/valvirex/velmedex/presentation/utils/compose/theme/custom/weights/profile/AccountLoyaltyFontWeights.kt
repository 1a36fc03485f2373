/*
 * Sets the seven font weights of the account loyalty views for the brand that is current when the
 * object is built. BrandManager is read once, and the when block fills every weight. The theme
 * extension below fetches the instance from the profile weight group. Brand.OldNavy uses
 * FontWeight.Normal throughout, while the other brands mix normal (400), medium (500), 350 and
 * 600.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class AccountLoyaltyFontWeights {

    /**
     * Kept above init so that brand and the helper weights are initialized before the when block
     * reads them.
     */
    private val brand = BrandManager.INSTANCE.currentBrand
    private val fontWeightW350 = FontWeight(350)
    private val normalFontWeight = FontWeight.Normal
    private val mediumFontWeight = FontWeight.Medium

    val outlinedOptionTitleWeight: FontWeight
    val outlinedOptionSubtitleWeight: FontWeight
    val imageCardTitleWeight: FontWeight
    val imageCardDescriptionWeight: FontWeight
    val loyaltyTierTitleWeight: FontWeight
    val greetingInfoHeaderWeight: FontWeight
    val customerDescriptionHeaderWeight: FontWeight
    init {
        // Every branch must assign all seven vals. Leaving one out in any branch is a compile
        // error, not a runtime default.
        when (brand) {
            Brand.GAP -> {
                outlinedOptionTitleWeight = mediumFontWeight
                outlinedOptionSubtitleWeight = mediumFontWeight
                imageCardTitleWeight = mediumFontWeight
                imageCardDescriptionWeight = normalFontWeight
                loyaltyTierTitleWeight = mediumFontWeight
                greetingInfoHeaderWeight = mediumFontWeight
                customerDescriptionHeaderWeight = mediumFontWeight
            }
            Brand.OldNavy -> {
                outlinedOptionTitleWeight = normalFontWeight
                outlinedOptionSubtitleWeight = normalFontWeight
                imageCardTitleWeight = normalFontWeight
                imageCardDescriptionWeight = normalFontWeight
                loyaltyTierTitleWeight = normalFontWeight
                greetingInfoHeaderWeight = normalFontWeight
                // Brand.OldNavy applies the same normal weight to all seven texts, so loyalty
                // headings differ from body text here only by other styling.
                customerDescriptionHeaderWeight = normalFontWeight
            }
            Brand.Athleta -> {
                outlinedOptionTitleWeight = normalFontWeight
                outlinedOptionSubtitleWeight = normalFontWeight
                imageCardTitleWeight = mediumFontWeight
                imageCardDescriptionWeight = normalFontWeight
                // FontWeight.W600 is the same weight as FontWeight.SemiBold, which is heavier than
                // the medium (500) titles elsewhere in this branch.
                loyaltyTierTitleWeight = FontWeight.W600
                greetingInfoHeaderWeight = mediumFontWeight
                customerDescriptionHeaderWeight = normalFontWeight
            }
            Brand.BananaRepublic -> {
                outlinedOptionTitleWeight = fontWeightW350
                outlinedOptionSubtitleWeight = fontWeightW350
                imageCardTitleWeight = normalFontWeight
                imageCardDescriptionWeight = fontWeightW350
                loyaltyTierTitleWeight = mediumFontWeight
                greetingInfoHeaderWeight = FontWeight.W600
                customerDescriptionHeaderWeight = fontWeightW350
            }
        }
    }
}

/**
 * Reads through the theme each time rather than constructing a new instance.
 */
val CustomVelmedexTheme.accountLoyaltyFontWeights: AccountLoyaltyFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.accountLoyaltyFontWeights

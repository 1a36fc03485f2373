/*
 * Picks the weights for marketplace text in the profile area from the brand that is current when
 * an instance is built. The brand is read once from BrandManager. The init block then sets every
 * public weight in one branch per brand, so an instance stays fixed for its lifetime. Callers
 * reach it through the CustomVelmedexTheme extension property.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

class MarketplaceFontWeights {
    /**
     * This is read only at construction, so an instance built before the current brand changes
     * keeps the old brand's weights.
     */
    private val brand = BrandManager.INSTANCE.currentBrand
    /**
     * These helpers must stay declared above init because Kotlin runs property initializers and
     * init blocks in source order; below it, init would read them before they are set.
     */
    private val normalFontWeight = FontWeight.Normal
    private val mediumFontWeight = FontWeight.Medium

    val marketplaceHeaderTitleFontWeight: FontWeight
    val marketplaceHeaderSubTitleFontWeight: FontWeight
    val marketPointFontWeight: FontWeight
    val listTitleWeight: FontWeight
    val itemPointsFontWeight: FontWeight
    val badgeTextFontWeight: FontWeight
    val rewardTitleFontWeight: FontWeight
    val rewardFooterFontWeight: FontWeight

    /**
     * The public vals have no initializers and the when has no else branch, so this compiles only
     * while the branches cover every Brand value and each branch sets all eight weights.
     */
    init {
        when (brand) {
            Brand.OldNavy -> {
                // Bold and W700 are both weight 700, so the Old Navy header title matches its
                // other emphasised weights.
                marketplaceHeaderTitleFontWeight = FontWeight.Bold
                marketplaceHeaderSubTitleFontWeight = normalFontWeight
                marketPointFontWeight = FontWeight.W700
                listTitleWeight = FontWeight.W700
                itemPointsFontWeight = FontWeight.W700
                badgeTextFontWeight = FontWeight.W700
                rewardTitleFontWeight = normalFontWeight
                rewardFooterFontWeight = FontWeight.W700

            }

            Brand.BananaRepublic -> {
                marketplaceHeaderTitleFontWeight = normalFontWeight
                marketplaceHeaderSubTitleFontWeight = normalFontWeight
                marketPointFontWeight = FontWeight.W600
                listTitleWeight = FontWeight.W600
                itemPointsFontWeight = FontWeight.W600
                badgeTextFontWeight = FontWeight.W600
                rewardTitleFontWeight = normalFontWeight
                rewardFooterFontWeight = FontWeight.W600

            }

            Brand.GAP -> {
                marketplaceHeaderTitleFontWeight = normalFontWeight
                marketplaceHeaderSubTitleFontWeight = normalFontWeight
                marketPointFontWeight = normalFontWeight
                listTitleWeight = normalFontWeight
                itemPointsFontWeight = normalFontWeight
                badgeTextFontWeight = normalFontWeight
                rewardTitleFontWeight = normalFontWeight
                rewardFooterFontWeight = normalFontWeight
            }

            Brand.Athleta -> {
                // FontWeight.Medium is the same weight, 500, as mediumFontWeight.
                marketplaceHeaderTitleFontWeight = FontWeight.Medium
                marketplaceHeaderSubTitleFontWeight = normalFontWeight
                marketPointFontWeight = mediumFontWeight
                listTitleWeight = mediumFontWeight
                itemPointsFontWeight = mediumFontWeight
                badgeTextFontWeight = normalFontWeight
                rewardTitleFontWeight = normalFontWeight
                rewardFooterFontWeight = mediumFontWeight
            }
        }
    }
}

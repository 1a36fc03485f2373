/*
 * Resolves PDP text font weights for the brand active when the instance is built, through shared
 * private weight constants and one exhaustive when per property. It is reached through
 * CustomVelmedexTheme.pdpFontWeights, so callers read fixed values rather than re-checking the
 * brand.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.browse

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * Class to support specific font weights for PDP screen
 */
class PdpFontWeights {

    /**
     * Captured once at construction; the public weights never follow a later brand change.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * Weight 350 equals FontWeight.Book, and 325 below equals FontWeight.BookLight.
     */
    private val fontWeightW350 = FontWeight(350)
    private val normalFontWeight: FontWeight = FontWeight.Normal
    private val mediumFontWeight: FontWeight = FontWeight.Medium
    private val semiBoldFontWeight = FontWeight.SemiBold
    private val fontWeightW325: FontWeight = FontWeight(325)

    /**
     * Each when has no else branch, so adding a Brand entry fails compilation until every property
     * gets a branch.
     */
    val pdpColorTitleFontWeight = when (brand) {
        Brand.GAP -> mediumFontWeight
        Brand.OldNavy -> fontWeightW325
        Brand.Athleta -> normalFontWeight
        Brand.BananaRepublic -> fontWeightW350
    }

    /**
     * FontWeight.SemiBold and semiBoldFontWeight are the same weight (600), so all four brands
     * match here.
     */
    val pdpGateSectionLabelFontWeight = when (brand) {
        Brand.GAP -> FontWeight.SemiBold
        Brand.OldNavy -> FontWeight.SemiBold
        Brand.Athleta -> semiBoldFontWeight
        Brand.BananaRepublic -> semiBoldFontWeight
    }

    /**
     * The same weight for every brand, but still routed through when so that one brand can diverge
     * later.
     */
    val pdpGatedSectionSubLabelFontWeight = when (brand) {
        Brand.GAP -> normalFontWeight
        Brand.OldNavy -> normalFontWeight
        Brand.Athleta -> normalFontWeight
        Brand.BananaRepublic -> normalFontWeight
    }

    val pdpGateSectionButtonFontWeight = when (brand) {
        Brand.GAP -> mediumFontWeight
        Brand.OldNavy -> mediumFontWeight
        Brand.Athleta -> mediumFontWeight
        Brand.BananaRepublic -> mediumFontWeight
    }

    /**
     * A "bold" summary weight in name only: GAP and OldNavy get Normal (400).
     */
    val pdpReviewSummaryBoldFontWeight = when (brand) {
        Brand.GAP -> normalFontWeight
        Brand.OldNavy -> normalFontWeight
        Brand.Athleta -> mediumFontWeight
        Brand.BananaRepublic -> semiBoldFontWeight
    }

    val genAIAttributesFontWeight = when (brand) {
        Brand.GAP -> normalFontWeight
        Brand.OldNavy -> normalFontWeight
        Brand.Athleta -> normalFontWeight
        Brand.BananaRepublic -> fontWeightW350
    }

    /**
     * Weights rise by brand here: 400, 350, 500 and 600.
     */
    val genAIHeaderFontWeight = when (brand) {
        Brand.GAP -> normalFontWeight
        Brand.OldNavy -> fontWeightW350
        Brand.Athleta -> mediumFontWeight
        Brand.BananaRepublic -> semiBoldFontWeight
    }

    val pdpTitleRecommendationFontWeight = when (brand) {
        Brand.GAP -> normalFontWeight
        Brand.OldNavy -> mediumFontWeight
        Brand.Athleta -> mediumFontWeight
        Brand.BananaRepublic -> normalFontWeight
    }

}

/*
 * Holds brand-specific font weights for the account screen, chosen once in init from the brand
 * BrandManager reports at construction. Numbered helpers give the custom weights shared names so
 * that branches can reuse them. The theme extension at the end returns the instance kept in the
 * theme's profile weights.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile

import androidx.compose.ui.text.font.FontWeight

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.CustomVelmedexTheme

class AccountFontWeights {

    /**
     * Must stay above init, because initializers run in order and init would otherwise find brand
     * and the helpers unset.
     */
    private val brand = BrandManager.INSTANCE.currentBrand
    private val fontWeightW350 = FontWeight(350)
    private val fontWeightW500 = FontWeight(500)
    private val fontWeightW600 = FontWeight(600)
    private val fontWeightW700 = FontWeight(700)


    private val normalFontWeight = FontWeight.Normal
    val accountFontWeight: FontWeight
    val rowOptionTitleFontWeight: FontWeight
    val rowOptionSubtitleFontWeight: FontWeight
    val activityPointsListHeaderFontWeight: FontWeight
    val notificationBannerTextFontWeight: FontWeight

    init {
        // All five vals are assigned only here, so this when must be exhaustive over Brand; a
        // missing branch stops compilation.
        when (brand) {
            Brand.GAP -> {
                accountFontWeight = FontWeight.Medium
                rowOptionTitleFontWeight = normalFontWeight
                rowOptionSubtitleFontWeight = normalFontWeight
                activityPointsListHeaderFontWeight = normalFontWeight
                notificationBannerTextFontWeight = normalFontWeight
            }
            Brand.OldNavy -> {
                accountFontWeight = fontWeightW350
                rowOptionTitleFontWeight = fontWeightW350
                // 325 is a one-off weight that has no helper. FontWeight accepts only 1 to 1000,
                // so any new value must stay in that range.
                rowOptionSubtitleFontWeight = FontWeight(325)
                activityPointsListHeaderFontWeight = fontWeightW700
                notificationBannerTextFontWeight = normalFontWeight
            }
            Brand.Athleta -> {
                accountFontWeight = normalFontWeight
                rowOptionTitleFontWeight = FontWeight.Medium
                rowOptionSubtitleFontWeight = normalFontWeight
                activityPointsListHeaderFontWeight = fontWeightW500
                notificationBannerTextFontWeight = fontWeightW500
            }
            Brand.BananaRepublic -> {
                accountFontWeight = normalFontWeight
                rowOptionTitleFontWeight = fontWeightW350
                rowOptionSubtitleFontWeight = fontWeightW350
                activityPointsListHeaderFontWeight = fontWeightW600
                notificationBannerTextFontWeight = normalFontWeight
            }
        }
    }
}

val CustomVelmedexTheme.accountFontWeights: AccountFontWeights
    get() = customVelmedexFontWeights.profileCustomFontWeights.accountFontWeights

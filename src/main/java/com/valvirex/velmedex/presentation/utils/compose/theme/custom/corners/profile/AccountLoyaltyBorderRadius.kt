/*
 * Holds corner radius dimensions for account and loyalty elements, each picked once at
 * construction by matching the current brand against every Brand constant. Theme code reads it
 * through the accountLoyaltyBorderRadius extension.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.corners.profile

import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp

class AccountLoyaltyBorderRadius {

    /**
     * The brand is read only when an instance is built, so every radius below keeps that brand's
     * value; a later brand change needs a new instance.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * No when here has an else branch, so a new Brand constant stops compilation until every
     * radius maps it.
     */
    val outlinedButtonCornerRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP -> dimen0dp
        Brand.Athleta,
        Brand.BananaRepublic -> dimen0dp
    }

    /**
     * The second brand listed gets dimen6dp here, not dimen0dp as in the button radius.
     */
    val outlinedOptionCornerRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP -> dimen6dp
        Brand.Athleta,
        Brand.BananaRepublic -> dimen0dp
    }

    val imageCardCornerRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP -> dimen6dp
        Brand.Athleta,
        Brand.BananaRepublic -> dimen0dp
    }

    val bannerInfo = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP -> dimen0dp
        Brand.Athleta,
        Brand.BananaRepublic -> dimen0dp
    }

    val criticalButtonRadius = when(brand) {
        Brand.OldNavy -> dimen6dp
        Brand.GAP -> dimen0dp
        Brand.Athleta,
        Brand.BananaRepublic -> dimen0dp
    }
}

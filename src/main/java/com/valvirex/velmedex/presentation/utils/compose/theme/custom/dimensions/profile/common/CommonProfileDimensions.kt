/*
 * Picks profile component heights for the brand that is current when an instance is created. Each
 * property is a when over Brand that returns a shared dimen constant, and only BananaRepublic
 * departs from the values the other brands share.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.dimensions.profile.common

import androidx.compose.ui.unit.Dp
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen56dp as dimen56dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen69dp as dimen69dp
import com.valvirex.velmedex.presentation.utils.compose.Dimens80dp as dimens80dp

class CommonProfileDimensions {

    /**
     * This is captured once at construction, and the properties below are computed from it at the
     * same time, so they never change afterward.
     */
    private val brand = BrandManager.INSTANCE.currentBrand

    /**
     * Each when has no else branch, so adding a Brand case stops compilation until every property
     * maps it.
     */
    val actionButtonHeight: Dp =
        when (brand) {
            Brand.Athleta -> dimen48dp
            Brand.BananaRepublic -> dimen48dp
            Brand.OldNavy -> dimen48dp
            Brand.GAP -> dimen48dp
        }

    val criticalButtonHeight: Dp =
        when (brand) {
            Brand.Athleta -> dimen48dp
            Brand.BananaRepublic -> dimen56dp
            Brand.OldNavy -> dimen48dp
            Brand.GAP -> dimen48dp
        }

    val dropdownHeight: Dp =
        when (brand) {
            Brand.Athleta -> dimen48dp
            Brand.BananaRepublic -> dimen56dp
            Brand.OldNavy -> dimen48dp
            Brand.GAP -> dimen48dp
        }

    val rewardBottomNavHeight: Dp =
        when (brand) {
            Brand.Athleta -> dimen69dp
            Brand.BananaRepublic -> dimens80dp
            Brand.OldNavy -> dimen69dp
            Brand.GAP -> dimen69dp
        }

}

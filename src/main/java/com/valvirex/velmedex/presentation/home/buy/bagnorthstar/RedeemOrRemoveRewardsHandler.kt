/*
 * Two-argument callback for redeeming or removing points rewards. The points conversion item and
 * its flag go to the fragment in the same order, through invoke or the named method.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem

internal class RedeemOrRemoveRewardsHandler(private val fragment: MyBagNorthStarFragment) :
    Function2<PointsConversionItem, Boolean, Unit> {
    override fun invoke(p0: PointsConversionItem, p1: Boolean): Unit {
        redeemOrRemoveRewards(p0, p1)
    }

    fun redeemOrRemoveRewards(p0: PointsConversionItem, p1: Boolean) {
        fragment.onRedeemOrRemoveRewards(p0, p1)
    }
}

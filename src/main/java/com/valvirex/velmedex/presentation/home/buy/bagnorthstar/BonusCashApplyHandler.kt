/*
 * Wraps the fragment's bonus-cash apply action as a one-argument function that a view can hold as
 * its click callback. Both invoke and applyBonusCash forward the chosen item unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.buy.rewards.model.PromoRewardsModel

internal class BonusCashApplyHandler(private val fragment: MyBagNorthStarFragment) :
    Function1<PromoRewardsModel.PromoBonusCashItem, Unit> {
    override fun invoke(p0: PromoRewardsModel.PromoBonusCashItem): Unit {
        applyBonusCash(p0)
    }

    fun applyBonusCash(p0: PromoRewardsModel.PromoBonusCashItem) {
        fragment.onBonusCashApplyAction(p0)
    }
}

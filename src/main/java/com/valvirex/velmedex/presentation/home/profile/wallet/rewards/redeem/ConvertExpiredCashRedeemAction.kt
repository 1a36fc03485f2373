/*
 * Wraps a repeat of the expired cash redemption for one item as a no-argument function, the form
 * handleAuthError takes as its retry action.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem

class ConvertExpiredCashRedeemAction(private val viewModel: MyRewardsEarnsAndRedeemViewModel, private val item: MyRewardsEarnAndRedeemItem.ExpiredCashItem) : () -> Unit {

    override fun invoke() {
        viewModel.redeemExpiredCash(item)
    }
}

/*
 * Passes a selected charity string to the view model's onCharitySelected, whether called through
 * invoke or through invokeCharitySelected.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

internal final class CharitySelectionFunction(private val receiver: MyRewardsEarnsAndRedeemViewModel) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        invokeCharitySelected(p1)
    }

    fun invokeCharitySelected(p1: String) {
        receiver.onCharitySelected(p1)
    }
}

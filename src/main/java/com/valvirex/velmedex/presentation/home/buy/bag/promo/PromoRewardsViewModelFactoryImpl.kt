/*
 * Chooses the activity-scoped view model that serves a promo scenario: the bag view model, the
 * checkout shared one, or the rewards redemption one.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.promo

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel.MyBagNorthStarViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.RewardsRedemptionSharedViewModel

class PromoRewardsViewModelFactoryImpl : PromoRewardsViewModelFactory {
    override fun createViewModel(
        type: PromoRewardsViewModelFactory.Companion.PromoRewardsScenario,
        ownerActivity: FragmentActivity
    ): ViewModel {
        // ViewModelProvider is scoped to ownerActivity, so each fragment in that activity gets the
        // same instance as the rest of the flow. The when is exhaustive, so a new scenario will
        // not compile without a branch. Callers receive the base ViewModel type and must cast it.
        return when (type) {
            PromoRewardsViewModelFactory.Companion.PromoRewardsScenario.PROMO_CODES_MY_BAG ->
                ViewModelProvider(ownerActivity)[MyBagNorthStarViewModel::class.java]
            PromoRewardsViewModelFactory.Companion.PromoRewardsScenario.PROMO_AND_REWARDS_CHECKOUT ->
                ViewModelProvider(ownerActivity)[CheckoutSharedViewModel::class.java]
            PromoRewardsViewModelFactory.Companion.PromoRewardsScenario.PROMO_ADD_EXPIRED_CASH_CODE ->
                ViewModelProvider(ownerActivity)[RewardsRedemptionSharedViewModel::class.java]
        }
    }
}

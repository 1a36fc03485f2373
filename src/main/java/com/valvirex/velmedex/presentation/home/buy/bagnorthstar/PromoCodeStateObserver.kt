/*
 * Reacts to promo code states. Success and failure each split on whether a reward type is present,
 * tracking a rewards redemption event if so and a plain promo code event otherwise. Any other
 * state, including null, is ignored.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.lifecycle.LifecycleOwner
import com.valvirex.velmedex.presentation.shared.BagViewModel.PromoCodeState

internal class PromoCodeStateObserver(private val owner: LifecycleOwner, private val fragment: MyBagNorthStarFragment) : Function1<PromoCodeState?, Unit> {
    override fun invoke(p1: PromoCodeState?) {
        onPromoCodeStateChanged(p1)
    }
    fun onPromoCodeStateChanged(state: PromoCodeState?) {
        if (state is PromoCodeState.AddedPromoCodeSuccess) {
            val rewardType = state.rewardType
            if (rewardType != null) {
                fragment.bagAnalytics.trackRewardsRedemptionSuccess(state.screen, rewardType)
                return
            }
            fragment.bagAnalytics.trackPromoCodeApplied(state.code, state.screen)
        } else if (state is PromoCodeState.AddedPromoCodeFailure) {
            val rewardType = state.rewardType
            if (rewardType != null) {
                // An error is shown only for reward failures, and only if it carries a message.
                val message = state.error.message
                if (message != null) {
                    fragment.showErrorMessage(message)
                }
                fragment.bagAnalytics.trackRewardsRedemptionFailure(state.screen, state.error, rewardType)
                return
            }
            // A null message becomes the text "null" through toString.
            fragment.bagAnalytics.trackPromoCodeError(state.code, state.error.code.toString(), state.error.message.toString(), state.screen)
        }
    }
}

/*
 * Declares the analytics calls for the promo, bonus-cash and rewards screens and their sign-in and
 * register links. The screen argument tells which screen the action came from.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.promo

import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType

interface PromoEventsAnalytics {
    fun trackPromoAndBonusCashScreenView(
        screen: String,
        pageType: String,
        pageName: String
    )

    fun trackAddPromoAndBonusCash()
    fun trackCouponEntered(code: String, screen: String)
    fun trackCouponRemoved(code: String, screen: String)
    /**
     * The reward type may be null when no type is known.
     */
    fun trackRedeemRewardsTapped(screen: String, rewardType: RewardType?)
    fun trackRedeemRewardsCancelTapped(screen: String, rewardsType: RewardType?)
    fun trackRewardsSignInOrJoinTapped()
    fun trackBackButtonTappedPromoCodes()
    fun trackRegisterTapped(screen: String)
    fun trackSignInTapped(screen: String)
    fun trackSignInScreenDisplayed(pageType: String, pageName: String)
}

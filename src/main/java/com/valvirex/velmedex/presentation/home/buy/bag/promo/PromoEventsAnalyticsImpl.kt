/*
 * Sends promo and rewards analytics to AnalyticsService. Actions become BagEvent,
 * MiscellaneousEvent or SignInUpEvent objects, and screen views go to trackView. Only bag events
 * pass through trackBagEvent, which stamps the page type and name given to the constructor. Reward
 * types are turned into their analytics form by getRewardTypeAnalytics.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.promo

import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.framework.home.buy.bag.analytics.BagEvent
import com.valvirex.velmedex.framework.home.buy.bag.analytics.BagScreen
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpEvent
import com.valvirex.velmedex.framework.signinup.analytics.SignInUpScreen
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.framework.utils.brandShortName

class PromoEventsAnalyticsImpl(
    private val analyticsService: AnalyticsService,
    private val pageType: String? = null,
    private val pageName: String? = null
) : PromoEventsAnalytics {

    /**
     * Read once when the object is built, so a brand change afterwards is not reflected in later
     * events.
     */
    private val currentBrand: Brand = BrandManager.INSTANCE.currentBrand

    /**
     * Uses the page type and name passed in here, not the ones given to the constructor.
     */
    override fun trackPromoAndBonusCashScreenView(
        screen: String,
        pageType: String,
        pageName: String
    ) {
        analyticsService.trackView(BagScreen.PromosAndBonusCashDisplayed(screen, pageType, pageName))
    }

    override fun trackAddPromoAndBonusCash() {
        trackBagEvent(BagEvent.AddPromosAndBonusCash(currentBrand.brandShortName))
    }

    override fun trackCouponEntered(code: String, screen: String) {
        trackBagEvent(BagEvent.CouponEntered(code, screen))
    }

    override fun trackCouponRemoved(code: String, screen: String) {
        trackBagEvent(BagEvent.CouponRemoved(code, screen))
    }

    override fun trackRedeemRewardsTapped(screen: String, rewardType: RewardType?) {
        trackBagEvent(BagEvent.RedeemRewardsTapped(getRewardTypeAnalytics(rewardType), screen))
    }

    override fun trackRedeemRewardsCancelTapped(screen: String, rewardsType: RewardType?) {
        trackBagEvent(BagEvent.RedeemRewardsCancelTapped(getRewardTypeAnalytics(rewardsType), screen))
    }

    override fun trackRewardsSignInOrJoinTapped() {
        trackBagEvent(BagEvent.RewardsSignInOrJoinTapped)
    }

    override fun trackBackButtonTappedPromoCodes() {
        trackMiscellaneousEvent(MiscellaneousEvent.BackButtonTapped)
    }

    override fun trackRegisterTapped(screen: String) {
        trackSignInUpEvent(SignInUpEvent.RegisterTapped(screen))
    }

    override fun trackSignInTapped(screen: String) {
        trackSignInUpEvent(SignInUpEvent.SignInTapped(screen))
    }

    override fun trackSignInScreenDisplayed(pageType: String, pageName: String) {
        analyticsService.trackView(SignInUpScreen.SignInScreenDisplayed(pageType, pageName))
    }

    /**
     * Overwrites the event's page fields only when the constructor values are non-null. With both
     * null, the event keeps whatever it set itself. Miscellaneous and sign-in events never get
     * these fields.
     */
    private fun trackBagEvent(event: BagEvent) {
        pageType?.let { event.pageType = it }
        pageName?.let { event.pageName = it }
        analyticsService.trackEvent(event)
    }

    private fun trackMiscellaneousEvent(event: MiscellaneousEvent) {
        analyticsService.trackEvent(event)
    }

    private fun trackSignInUpEvent(event: SignInUpEvent) {
        analyticsService.trackEvent(event)
    }

    /**
     * Maps SUPER_CASH, GAP_CASH and MTL to their own analytics types. Null or any other type falls
     * back to Point, so a null reward type reports Point.
     */
    private fun getRewardTypeAnalytics(rewardType: RewardType? = null) = when (rewardType) {
        RewardType.SUPER_CASH -> BagEvent.RewardsTypeAnalytic.SuperCash
        RewardType.GAP_CASH -> BagEvent.RewardsTypeAnalytic.GapCash
        RewardType.MTL -> BagEvent.RewardsTypeAnalytic.LoyaltyRewards
        else -> BagEvent.RewardsTypeAnalytic.Point
    }
}

/*
 * Implements BagPromoAnalytics by building events and passing them to one AnalyticsTracker. Bag
 * events get the optional page type and page name from the constructor before tracking, while
 * events from the other two event packages go out unchanged. The promos-and-bonus-cash hook is the
 * only one that records a view instead of an event.
 */
package bag.promo

import analytics3.AnalyticsEvent
import analytics3.AnalyticsEvent.AddPromosAndBonusCash
import analytics3.AnalyticsEvent.BagRewardsType
import analytics3.AnalyticsEvent.CancelRedeemRewards
import analytics3.AnalyticsEvent.CouponEnteredEvent
import analytics3.AnalyticsEvent.CouponRemovedEvent
import analytics3.AnalyticsEvent.RedeemRewardsTapped
import app.analytics.events.AnalyticsEvent.BackButtonTappedEvent
import app.analytics.events2.AnalyticsEvent.RegisterTapped
import app.analytics.events2.AnalyticsEvent.SignInTapped
import app.analytics11.AnalyticsTracker
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.framework.home.buy.bag.analytics.BagScreen
import com.valvirex.velmedex.framework.utils.brandShortName

class BagPromoAnalyticsTracker(
    private val analyticsService: AnalyticsTracker,
    private val pageType: String? = null,
    private val pageName: String? = null,
) : BagPromoAnalytics {

    /**
     * Read once when the tracker is created, so later brand changes are not seen.
     */
    private val brandInfo: Brand = BrandConfig.get().brand

    /**
     * Null and any type not listed below both map to Point.
     */
    private fun RewardType?.toBagRewardType(): BagRewardsType = when (this) {
        RewardType.SUPER_CASH -> BagRewardsType.SuperCash
        RewardType.GAP_CASH -> BagRewardsType.GapCash
        RewardType.GAP_INC_CARD -> BagRewardsType.GapCreditCardRewards
        RewardType.MTL -> BagRewardsType.LoyaltyRewards
        else -> BagRewardsType.Point
    }

    /**
     * A constructor value overwrites the event's field only when non-null; otherwise the event
     * keeps what it already had.
     */
    private fun sendBagEvent(bagEvent: AnalyticsEvent) {
        with(analyticsService) {
            pageType?.let { bagEvent.pageType = it }
            pageName?.let { bagEvent.pageName = it }
            trackEvent(bagEvent)
        }
    }

    /**
     * These two send overloads take the event types from other packages, which carry no page type
     * or name here.
     */
    private fun sendCartEvent(event: app.analytics.events.AnalyticsEvent) {
        analyticsService.trackEvent(event)
    }

    private fun sendPromoEvent(event: app.analytics.events2.AnalyticsEvent) {
        analyticsService.trackEvent(event)
    }

    /**
     * A rewards view is recorded as a CancelRedeemRewards event with the mapped type and screen.
     */
    override fun trackRewardsView(screen: String, rewardsType: RewardType?) {
        sendBagEvent(CancelRedeemRewards(rewardsType.toBagRewardType(), screen))
    }

    /**
     * A promo view is recorded as RegisterTapped, and the promo screen below as SignInTapped.
     */
    override fun trackPromoView(screen: String) {
        sendPromoEvent(RegisterTapped(screen))
    }

    override fun trackRewardsTap(screen: String, rewardType: RewardType?) {
        sendBagEvent(RedeemRewardsTapped(rewardType.toBagRewardType(), screen))
    }

    override fun trackBrandViewed() {
        sendBagEvent(AddPromosAndBonusCash(brandInfo.brandShortName))
    }

    override fun trackPromoScreen(screen: String) {
        sendPromoEvent(SignInTapped(screen))
    }

    /**
     * The empty-bag view sends the shared BackButtonTappedEvent object.
     */
    override fun trackBagEmptyView() {
        sendCartEvent(BackButtonTappedEvent)
    }

    override fun trackPromoApplied(code: String, screen: String) {
        sendBagEvent(CouponEnteredEvent(code, screen))
    }

    override fun trackPromoRemoved(code: String, screen: String) {
        sendBagEvent(CouponRemovedEvent(code, screen))
    }

    /**
     * Uses the page type and name passed here, not the constructor ones.
     */
    override fun trackPromosAndBonusCashDisplayed(screen: String, pageType: String, pageName: String) {
        analyticsService.trackView(BagScreen.PromosAndBonusCashDisplayed(screen, pageType, pageName))
    }
}

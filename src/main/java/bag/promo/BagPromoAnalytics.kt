/*
 * Declares the analytics hooks for bag promos and rewards; most take the screen name where the
 * event happened, and reward types may be null.
 */
package bag.promo

import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType

interface BagPromoAnalytics {
    fun trackRewardsView(screen: String, rewardsType: RewardType?)
    fun trackPromoView(screen: String)
    fun trackRewardsTap(screen: String, rewardType: RewardType?)
    fun trackBrandViewed()
    fun trackPromoScreen(screen: String)
    fun trackBagEmptyView()
    fun trackPromoApplied(code: String, screen: String)
    fun trackPromoRemoved(code: String, screen: String)
    fun trackPromosAndBonusCashDisplayed(screen: String, pageType: String, pageName: String)
}

/*
 * Declares the analytics calls made by the bag, rewards, promo-code, savings-calculator and
 * experiment flows. Each method takes screen or item data and reports it as an event. Optional
 * reward types default to null, so callers may omit them.
 */
package analytics.rewards

import app.result.AuthError
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import abtesting.AbTestingVariation

interface RewardsTracker {
    fun trackPageView(pageType: String, pageName: String, preApproved: Boolean, assetSiteCode: String)
    fun trackBrandPageView()
    fun trackRewardsRedemptionSuccess(screen: String, rewardsType: RewardType? = null)
    fun trackRedeemRewardsTapped(screen: String, rewardType: RewardType? = null)
    fun trackRedeemRewardsCancelTapped(screen: String, rewardsType: RewardType? = null)
    fun trackPromoCodeApplied(code: String, screen: String)
    fun trackPromoCodeError(
        code: String,
        errorCode: String,
        errorMessage: String?,
        screen: String,
    )
    fun trackExperimentViewed(experimentIdVariationId: AbTestingVariation)
    fun trackExperimentConversion(experimentIdVariationId: AbTestingVariation)
    fun trackExperimentClicked(experimentIdVariationId: AbTestingVariation)
    /**
     * Suspending, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun trackSavingsAmount(savingsAmount: String, preApproved: Boolean)
    fun trackBagViewed()
    fun trackBagProductItem(item: MyBagUIModel.MyBagUIProductItem)

    /**
     * Takes the whole AuthError so the implementation can report both its code and its message
     * alongside the screen and reward type.
     */
    fun trackRewardsRedemptionFailure(
        screen: String,
        error: AuthError,
        rewardsType: RewardType? = null
    )
}

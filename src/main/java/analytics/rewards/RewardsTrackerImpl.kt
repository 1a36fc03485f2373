/*
 * Turns rewards, promo-code, bag, savings-calculator and experiment callbacks into analytics
 * events and hands each one to the injected AnalyticsTracker. Bag-related events go through
 * sendBagEvent, which stamps a page name built from the configured brand before sending.
 * Experiment, merge-bag and savings-calculator events are sent without that stamp. The brand is
 * read once from BrandConfigFactory when the tracker is built. mapRewardType collapses nullable
 * reward types into the analytics reward categories.
 */
package analytics.rewards

import analytics3.AcceleratedCheckoutEvent.AcceleratedCheckoutAAVariationEvent
import analytics3.AcceleratedCheckoutEvent.AcceleratedCheckoutABVariationEvent
import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsEvent.CertonaABTestingExperimentTracked
import analytics.events.AnalyticsEvent.CouponApplied
import analytics.events.AnalyticsEvent.CouponDenied
import analytics.events.AnalyticsEvent.ProductEvent
import analytics.events.AnalyticsEvent.RedeemRewardsCancelTapped
import analytics.events.AnalyticsEvent.RedeemRewardsTapped
import analytics.events.AnalyticsEvent.RewardsRedemptionFailure
import analytics.events.AnalyticsEvent.RewardsRedemptionSuccess
import analytics.events.AnalyticsEvent.RewardsType
import analytics.events.AnalyticsEvent.UndoProductRemoval
import analytics3.MergeBagEvent
import analytics.savings.SavingsCalculatorEvent
import analytics.savings.SavingsCalculatorEvent.ApplyCreditCardTappedFromSavingsCalculator
import analytics.savings.SavingsCalculatorEvent.SavingsCalculatorShown
import app.analytics11.AnalyticsTracker
import app.config.BrandConfigFactory
import brand.Brand
import app.mapper.toAnalyticsDiscountModel
import app.result.AuthError
import app.ui.common.BrandEnum
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.newrelic.agent.android.instrumentation.Instrumented
import abtesting.AbTestingVariation

@Instrumented
class RewardsTrackerImpl(
    private val analyticsService: AnalyticsTracker
) : RewardsTracker {
    /**
     * Captured at construction and reused for the bag page-name prefix and for the brand short
     * name on experiment and merge-bag events.
     */
    private val brandConfig: BrandEnum = BrandConfigFactory.instance().brand

    /**
     * Overwrites the event's page name before sending. For example, a brand name of X yields
     * "X:buy:ShoppingBag".
     */
    private fun sendBagEvent(bagEvent: AnalyticsEvent) {
        bagEvent.setPageName("${brandConfig.bloomReachBrandName}:buy:ShoppingBag")
        analyticsService.trackEvent(bagEvent)
    }

    /**
     * Null, or any reward type not listed, falls into the else branch and is reported as Point, so
     * a missing type looks the same as a points redemption in analytics.
     */
    private fun mapRewardType(rewardsType: RewardType?) = when (rewardsType) {
        RewardType.SUPER_CASH -> RewardsType.SuperCash
        RewardType.GAP_CASH -> RewardsType.GapCash
        RewardType.GAP_INC_CARD -> RewardsType.GapCreditCardRewards
        RewardType.MTL -> RewardsType.LoyaltyRewards
        else -> RewardsType.Point
    }

    override fun trackRedeemRewardsCancelTapped(screen: String, rewardsType: RewardType?) {
        sendBagEvent(RedeemRewardsCancelTapped(mapRewardType(rewardsType), screen))
    }

    override fun trackPromoCodeApplied(code: String, screen: String) {
        sendBagEvent(CouponApplied(code, screen))
    }

    override fun trackRedeemRewardsTapped(screen: String, rewardType: RewardType?) {
        sendBagEvent(RedeemRewardsTapped(mapRewardType(rewardType), screen))
    }

    override fun trackPromoCodeError(
        code: String,
        errorCode: String,
        errorMessage: String?,
        screen: String,
    ) {
        // A null message is replaced by a fixed fallback text, so CouponDenied always carries a
        // message. A non-null message is passed through unchanged.
        val msg = errorMessage ?: "We are unable to apply this code right now."
        sendBagEvent(CouponDenied(code, errorCode, msg, screen))
    }

    override fun trackRewardsRedemptionSuccess(screen: String, rewardsType: RewardType?) {
        sendBagEvent(RewardsRedemptionSuccess(mapRewardType(rewardsType), screen))
    }

    override fun trackRewardsRedemptionFailure(
        screen: String,
        error: AuthError,
        rewardsType: RewardType?
    ) {
        // Uses the same fallback text as promo-code errors. The error code is sent as its toString
        // form.
        val errorMessage = error.message ?: "We are unable to apply this code right now."

        sendBagEvent(
            RewardsRedemptionFailure(
                error.errorCode.toString(),
                errorMessage,
                screen,
                mapRewardType(rewardsType)
            )
        )
    }

    /**
     * Viewed and clicked use the AA and AB variation event types respectively, both tagged with
     * the brand short name.
     */
    override fun trackExperimentViewed(experimentIdVariationId: AbTestingVariation) {
        analyticsService.trackEvent(
            AcceleratedCheckoutAAVariationEvent(
                brandConfig.brandShortName,
                experimentIdVariationId
            )
        )
    }

    /**
     * Unlike viewed and clicked, conversion sends an experiment event that carries no brand name.
     */
    override fun trackExperimentConversion(experimentIdVariationId: AbTestingVariation) {
        analyticsService.trackEvent(
            CertonaABTestingExperimentTracked(experimentIdVariationId = experimentIdVariationId)
        )
    }

    override fun trackBrandPageView() {
        analyticsService.trackEvent(MergeBagEvent.MergeBagMessageShownEvent(brandConfig.brandShortName))
    }

    private fun sendEvent(event: SavingsCalculatorEvent) {
        analyticsService.trackEvent(event)
    }

    override fun trackPageView(
        pageType: String,
        pageName: String,
        preApproved: Boolean,
        assetSiteCode: String,
    ) {
        // A true preApproved is reported as "PreApproved" and false as "Generic".
        // trackSavingsAmount uses the same mapping.
        val eligibility = if (preApproved) "PreApproved" else "Generic"
        sendEvent(SavingsCalculatorShown(pageType, pageName, eligibility, assetSiteCode))
    }

    override suspend fun trackSavingsAmount(savingsAmount: String, preApproved: Boolean) {
        val eligibility = if (preApproved) "PreApproved" else "Generic"
        // The source screen is always reported as "Bag", whatever screen the caller is on.
        sendEvent(ApplyCreditCardTappedFromSavingsCalculator("Bag", savingsAmount, eligibility))
    }

    /**
     * The when has no else branch, so every Brand case must be covered. Adding a Brand case breaks
     * compilation until a branch is added here. The last two cases have no BrandEnum lookup and
     * return literal codes instead.
     */
    private fun resolveBrandShortName(item: MyBagUIModel.MyBagUIProductItem): String =
        when (item.brand) {
            Brand.AthletaBrand -> BrandEnum.Athleta.brandShortName
            Brand.BananaRepublicBrand -> BrandEnum.BananaRepublic.brandShortName
            Brand.GapBrand -> BrandEnum.GAP.brandShortName
            Brand.OldNavyBrand -> BrandEnum.OldNavy.brandShortName
            Brand.GapFactoryBrand -> "GAPFS"
            Brand.BananaRepublicFactoryBrand -> "BRFS"
        }

    /**
     * The sale price is used whenever it is present, otherwise the regular price. Either is sent
     * as its toString output with no formatting.
     */
    private fun resolvePrice(item: MyBagUIModel.MyBagUIProductItem): String =
        if (item.salePrice != null) {
            item.salePrice.toString()
        } else {
            item.price.toString()
        }

    override fun trackBagProductItem(item: MyBagUIModel.MyBagUIProductItem) {
        // Provides the line-and-brand, order and PLCC discount values, which are attached to the
        // event unchanged.
        val discount = item.toAnalyticsDiscountModel

        // Every field is a one-element list. The size fields use listOfNotNull, so a null size
        // becomes an empty list rather than a list holding null. A null styleId is sent as an
        // empty string.
        val event = ProductEvent.SaveForLaterRemoved(
            availablePickUpHeaders = listOf(item.isDralatixEnabled.toString()),
            brandShortName = listOf(resolveBrandShortName(item)),
            displayName = listOf(item.name),
            price = listOf(resolvePrice(item)),
            color = listOf(item.colorName),
            checkSize = listOfNotNull(item.size),
            productId = listOf(item.styleId ?: ""),
            size = listOfNotNull(item.size),
            currentQuantity = listOf(item.quantity.toString()),
            skuId = listOf(item.skuId),
            lineAndBrandDiscount = discount.lineAndBrandLevelDiscount,
            orderLevelDiscount = discount.orderLevelDiscount,
            plccLevelDiscount = discount.plccLevelDiscount
        )

        sendBagEvent(event)
    }

    override fun trackBagViewed() {
        sendBagEvent(UndoProductRemoval)
    }

    override fun trackExperimentClicked(experimentIdVariationId: AbTestingVariation) {
        analyticsService.trackEvent(
            AcceleratedCheckoutABVariationEvent(
                brandConfig.brandShortName,
                experimentIdVariationId
            )
        )
    }
}

/*
 * Defines the analytics contract for the bag screen and the string values its events carry. The
 * constants supply the text used for yes/no flags and for inventory states. The interface has one
 * method per user action or screen display: viewing the bag, coupons, moving items between pickup,
 * shipping and save-for-later, gift messages, sign-in, the savings calculator, experiments and
 * rewards.
 */
package com.valvirex.velmedex.presentation.home.buy.bag

import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.framework.analytics.miscellaneous.MiscellaneousEvent
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.common.utils.domain.Error

private const val BLANK = ""
private const val DEFAULT_ERROR_MESSAGE = "We are unable to apply this code right now."
/**
 * Yes/no values are represented as the capitalized strings TRUE and FALSE rather than as Kotlin
 * Booleans.
 */
const val FALSE = "False"
const val FINAL_SALE = "Final Sale"
private const val FULFILLMENT_TYPE_DRALATIX = "DRALATIX"
private const val FULFILLMENT_TYPE_SHIP = "Ship"
/**
 * These status labels, like FINAL_SALE, are plain public text. trackSaveForLaterAdded takes its
 * inventory status as a String, so a misspelled label is not caught by the compiler.
 */
const val IN_STOCK = "In-Stock"
const val LOW_STOCK = "Low Stock"
const val MADE_TO_ORDER = "Made-To-Order"
private const val NO_DISCOUNT = "0"
const val OUT_OF_STOCK = "Out of Stock"
const val SCREEN_BAG = "Bag"
const val TRUE = "True"

/**
 * Each method records one event and returns nothing. The nullable page, error and experiment
 * parameters let callers still report an event when that data is missing.
 */
interface BagEventsAnalytics {

    fun trackMyBagScreen(isBagEmpty: Boolean, pageType: String?, pageName: String?)
    fun trackCartViewed(items: List<MyBagUIModel.MyBagUIProductItem>, bagType: String, isBagEmpty: Boolean)
    fun trackErrorViewed(code: String?, type: String?)

    fun trackCouponApplied(code: String, screen: String)
    fun trackCouponDenied(code: String, errorCode: String?, errorMessage: String?, screen: String)

    fun trackChangedToPickup(items: List<MyBagUIModel.MyBagUIProductItem>, screenApp: String)
    fun trackChangedToShipping(items: List<MyBagUIModel.MyBagUIProductItem>, screenApp: String)
    fun trackProductRemoved(item: MyBagUIModel.MyBagUIProductItem, screenApp: String)
    fun trackUndoProductRemoval()
    fun trackBagEdited(item: MyBagUIModel.MyBagUIProductItem, newQty: Int)

    fun trackSaveForLaterScreenDisplayed(pageType: String, pageName: String)
    fun trackSaveForLaterMovedToBag(item: MyBagUIModel.MyBagUIProductItem, bagType: String)
    fun trackSaveForLaterAdded(item: MyBagUIModel.MyBagUIProductItem, bagType: String, inventoryStatus: String)
    fun trackSaveForLaterRemoved(item: MyBagUIModel.MyBagUIProductItem)

    fun trackUpdateItemsDrawerDisplayed(pageType: String, pageName: String)
    fun trackUpdateStoreOrChangeToShippingTapped(item: MyBagUIModel.MyBagUIProductItem)
    fun trackChangeToPickupTapped(item: MyBagUIModel.MyBagUIProductItem)
    fun trackPickupEditAllTapped()

    fun trackAddGiftMessageTapped()
    fun trackEditGiftMessageTapped()

    fun trackSignInTappedFromBag()
    fun trackMergeBagMessageShown()

    fun trackSavingsCalculatorShown(pageType: String?, pageName: String?, preApproved: Boolean, assetSiteCode: String?)
    /**
     * This method suspends, as trackRewardsEnrollTapped does, so it can only be called from a
     * coroutine or another suspend function.
     */
    suspend fun trackAppliedCreditCardTapped(savingsAmount: String?, preApproved: Boolean)

    fun trackEmptyBagSignInTapped()
    fun trackEmptyBagJoinNowTapped()

    fun trackEmptyBagABTestingCertonaCarousel(experimentIdVariationId: OptimizelyExperimentIdVariationId)

    fun trackAcceleratedCheckoutAATesting(experimentIdVariationId: OptimizelyExperimentIdVariationId)
    fun trackAcceleratedCheckoutABTesting(experimentIdVariationId: OptimizelyExperimentIdVariationId)

    suspend fun trackRewardsEnrollTapped(loyaltyTierStatus: String, enrollmentCTA: MiscellaneousEvent.EnrollmentCTA)
    /**
     * On these rewards methods the reward type defaults to null, so callers that don't know it can
     * omit the argument. Overriding classes cannot declare their own default and always inherit
     * this one.
     */
    fun trackRewardsRedemptionSuccess(screen: String, rewardsType: RewardType? = null)
    fun trackRewardsRedemptionFailure(screen: String, error: Error, rewardsType: RewardType? = null)
    fun trackRedeemRewardsTapped(screen: String, rewardType: RewardType? = null)
    fun trackRedeemRewardsCancelTapped(screen: String, rewardsType: RewardType? = null)
}

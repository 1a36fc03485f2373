/*
 * Declares the analytics events sent during checkout. These cover screen views, checkout start and
 * order completion, coupon and payment errors, rewards redemption and enrollment, gift messages,
 * and back or sign-in taps. Implementations supply the reporting, and callers invoke one method
 * per user event with the values that event carries.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout

import com.braze.Braze
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.common.utils.domain.Error

interface CheckoutEventsAnalytics {
    /**
     * Methods marked suspend must be called from a coroutine. Signed-in status is passed as a use
     * case, not as a ready value.
     */
    suspend fun trackCheckoutTypeSelected(
        signedInStatusUseCase: SignedInStatusUseCase
    )

    /**
     * Each screen-view method takes the same pageType and pageName pair, differing only in which
     * screen it reports.
     */
    fun trackCheckoutPaymentScreen(
        pageType: String,
        pageName: String
    )

    fun trackCheckoutPickupScreen(
        pageType: String,
        pageName: String
    )

    fun trackCheckoutShippingScreen(
        pageType: String,
        pageName: String
    )

    fun trackCheckoutShippingMethodScreen(
        pageType: String,
        pageName: String
    )

    fun trackCheckoutReviewScreen(
        pageType: String,
        pageName: String
    )

    /**
     * The product lists and arrays are separate parameters, and nothing in the signature ties
     * their sizes together.
     */
    suspend fun trackOrderConfirmationScreen(
        pageName: String,
        productCCIdApp: List<String>,
        productPageType: List<String>,
        loyaltyTierStatus: String,
        productVariantIds: Array<String>,
        productVariantKeys: Array<String>,
        orderPaymentType: String
    )

    suspend fun trackCheckoutStarted(
        checkout: Checkout,
        signedInStatusUseCase: SignedInStatusUseCase
    )

    fun trackCheckoutReviewEdited(
        editContainer: String
    )

    fun trackCouponApplied(
        code: String,
        screen: String
    )

    fun trackCouponDenied(
        code: String,
        errorCode: String,
        errorMessage: String,
        screen: String
    )

    fun trackPaymentErrorViewed(
        errorCode: String,
        errorMessage: String,
        navigationFrom: String
    )

    fun trackPaypalTapped(screen: String)

    /**
     * Order completion also receives a Braze instance, so the caller must have one available at
     * this point.
     */
    suspend fun trackOrderCompleted(
        order: CheckoutPlaceOrder,
        checkout: Checkout,
        bagSellerType: BagSellerType,
        brazeEvent: Braze,
        loyaltyTierStatus: String,
        signedInStatusUseCase: SignedInStatusUseCase
    )

    /**
     * In the rewards methods, screen and loyaltyTierStatus are both String, and their positions
     * differ from method to method. Positional callers must therefore follow each signature
     * exactly, and named arguments avoid swaps.
     */
    suspend fun trackRedeemRewardsTapped(
        loyaltyTierStatus: String,
        screen: String,
        rewardType: RewardType
    )

    suspend fun trackRedeemRewardsCanceled(
        loyaltyTierStatus: String,
        rewardsType: RewardType,
        screen: String
    )

    suspend fun trackRewardsRedemptionSuccess(
        screen: String,
        rewardsType: RewardType,
        loyaltyTierStatus: String
    )

    suspend fun trackRewardsEnrollTapped(
        loyaltyTierStatus: String,
        isSignIn: Boolean,
        screen: String
    )

    /**
     * The failure event takes the domain Error rather than separate code and message strings,
     * unlike trackCouponDenied and trackPaymentErrorViewed.
     */
    suspend fun trackRewardsRedemptionFailure(
        screen: String,
        error: Error,
        rewardsType: RewardType,
        loyaltyTierStatus: String
    )

    fun trackAddPromoEvent(screen: String)

    fun trackSignInScreen(
        pageType: String,
        pageName: String,
        previousPage: String
    )

    fun trackEditGiftMessageTapped(pageName: String)

    fun trackAddGiftMessageTapped(pageName: String)

    fun trackJoinTappedFromCheckout()

    fun trackSignInTappedFromCheckout()

    fun trackBackButtonTappedFromGiftMessage()

    fun trackBackButtonTappedFromGiftCard()

    fun trackBackButtonTappedFromPhoneNumber()
}

/*
 * Drives a PayPal checkout through the Braintree SDK for an activity and forwards checkout
 * analytics events to a shared implementation. initPayPalObjects builds the Braintree and PayPal
 * clients and reports collected device data. launchPayPalAuthorization then starts tokenization
 * with a request built from the bag, and onPayPalNonceState reads the browser-switch result and
 * turns it into a PayPalState. The clients live in nullable fields, so the two later calls depend
 * on initPayPalObjects having run first, and every entry point first checks that the weakly held
 * activity is still present.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.paypal

import androidx.appcompat.app.AppCompatActivity
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.UserCanceledException
import com.braze.Braze
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.review.model.CheckoutPlaceOrder
import com.valvirex.velmedex.domain.home.buy.model.BagType
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.model.RewardType
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalPostalAddressMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalyticsImpl
import com.valvirex.common.utils.domain.Error
import java.lang.ref.WeakReference

private const val ERROR_MESSAGE = "Error Message"

/**
 * Implements CheckoutEventsAnalytics by handing each tracking call to checkoutEventsAnalytics.
 * isHomeBagFlow picks which return scheme the Braintree client is built with.
 */
class PayPalHelper(
    fragmentActivity: AppCompatActivity,
    analytics: AnalyticsService,
    private val payPalReturnUrlProvider: PayPalReturnUrlProvider,
    private val payPalPostalAddressMapper: PayPalPostalAddressMapper,
    private val payPalUserAction: PayPalUserAction,
    private val isHomeBagFlow: Boolean
) : CheckoutEventsAnalytics {

    /**
     * Both clients stay null until initPayPalObjects runs and are replaced on each later call. The
     * other entry points read them only through safe calls.
     */
    private var braintreeClient: BraintreeClient? = null
    private var payPalClient: PayPalClient? = null
    private val checkoutEventsAnalytics = CheckoutEventsAnalyticsImpl(analytics)
    /**
     * Held weakly so this helper does not keep the activity alive. Once it is cleared,
     * initPayPalObjects and launchPayPalAuthorization do nothing, and onPayPalNonceState reports
     * NonceErrorWithoutException.
     */
    private val fragmentActivityRef = WeakReference(fragmentActivity)

    fun isBoundTo(activity: AppCompatActivity) = fragmentActivityRef.get() === activity

    /**
     * The callback fires only if the configuration fetch returns a configuration and device data
     * collection then returns non-null data. Errors from either step are dropped, so a caller may
     * never hear back.
     */
    fun initPayPalObjects(payPalToken: String, onDeviceInformationCollected: (String) -> Unit) {
        fragmentActivityRef.get()?.let { fragmentActivity ->
            val returnUrlScheme = getReturnUrlScheme()
            braintreeClient = BraintreeClient(fragmentActivity, payPalToken, returnUrlScheme)
            // braintreeClient was assigned on the line above, so the non-null assertion holds
            // here.
            payPalClient = PayPalClient(braintreeClient!!)
            braintreeClient?.let { braintreeClientLet ->
                braintreeClientLet.getConfiguration { configuration, _ ->
                    if (configuration != null) {
                        val dataCollector = DataCollector(braintreeClientLet)
                        dataCollector.collectDeviceData(fragmentActivity) { deviceData, _ ->
                            if (deviceData != null) {
                                onDeviceInformationCollected(deviceData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The scheme passed to BraintreeClient depends on the flow, so the home bag and checkout
     * screens are each given their own return scheme.
     */
    private fun getReturnUrlScheme(): String {
        return if (isHomeBagFlow) payPalReturnUrlProvider.homeScheme else payPalReturnUrlProvider.checkoutScheme
    }

    /**
     * Records the PayPal tap before building the request. If the activity is gone, nothing is
     * tracked and no error is reported.
     */
    fun launchPayPalAuthorization(bagType: BagType, brandName: String, screen: String, onErrorListener: (String) -> Unit) {
        fragmentActivityRef.get()?.let { fragmentActivity ->
            trackPaypalTapped(screen)
            val payPalRequest = getPayPalRequest(bagType, brandName)
            // If payPalClient is still null because initPayPalObjects has not run, the safe call
            // yields null and the elvis below reports ERROR_MESSAGE. Otherwise the call returns
            // Unit and the elvis is skipped.
            payPalClient?.tokenizePayPalAccount(fragmentActivity, payPalRequest) { error ->
                if (error != null) {
                    // The activity is looked up again inside the callback because it may have been
                    // released by then. Without it, ERROR_MESSAGE is sent instead of the localized
                    // text.
                    onErrorListener(fragmentActivityRef.get()?.getString(R.string.text_paypal_error_technical_issue) ?: ERROR_MESSAGE)
                }
            } ?: onErrorListener(ERROR_MESSAGE)
        }
    }

    /**
     * Builds the checkout request from the bag amount. brandName becomes the display name, and
     * userAction comes from the injected PayPalUserAction.
     */
    private fun getPayPalRequest(bagInfo: BagType, brandName: String): PayPalCheckoutRequest {
        return PayPalCheckoutRequest(
            bagInfo.amount,
            false
        ).apply {
            displayName = brandName
            userAction = payPalUserAction.action
            intent = "order"
            // When the bag has an address, it is mapped and sent as the shipping override. The let
            // lambda ends in an assignment and yields Unit, so run executes only when the address
            // is null, and then a shipping address is marked as required instead.
            bagInfo.address?.let { shippingAddressOverride = mapToPayPalPostalAddress(it) }
                ?: run { isShippingAddressRequired = true }
        }
    }

    private fun mapToPayPalPostalAddress(address: Address) =
        payPalPostalAddressMapper.mapVelmedexAddressToPayPalPostalAddress(address)

    fun onPayPalNonceState(
        onPayPalNonceListener: (state: PayPalState) -> Unit
    ) {
        // This code reports one PayPalState per call. It gives NoBrowserSwitchResult when there is
        // no browser-switch result and a state from the PayPal callback when there is one. It
        // gives NonceErrorWithoutException when the activity or payPalClient is missing.
        fragmentActivityRef.get()?.let { fragment ->
            with(braintreeClient?.deliverBrowserSwitchResult(fragment)) {
                if (this != null) {
                    this@PayPalHelper.payPalClient?.onBrowserSwitchResult(this) { payPlaNonce, error ->
                        onPayPalNonceListener(
                            when {
                                // Cancellation is checked first, so a cancel is reported as
                                // UserCancellationError even if a nonce is also present.
                                error is UserCanceledException -> {
                                    PayPalState.UserCancellationError
                                }
                                payPlaNonce != null -> {
                                    PayPalState.NonceReceived(payPlaNonce)
                                }
                                else -> {
                                    // Reached for any other error, or when neither a nonce nor an
                                    // error is set, and the error itself is not passed on.
                                    // Example: a non-cancel exception with a null nonce gives
                                    // NonceErrorWithoutException.
                                    PayPalState.NonceErrorWithoutException
                                }
                            }
                        )
                    } ?: onPayPalNonceListener(PayPalState.NonceErrorWithoutException)
                } else {
                    onPayPalNonceListener(PayPalState.NoBrowserSwitchResult)
                }
            }
        } ?: onPayPalNonceListener(PayPalState.NonceErrorWithoutException)
    }
    /**
     * getPayPalRequest copies the action string into the request's userAction. UserImmediateOrder
     * sends commit and UserReviewOrder sends an empty string.
     */
    enum class PayPalUserAction(val action: String) {
        UserReviewOrder(""), UserImmediateOrder("commit")
    }

    /**
     * Every analytics override from here on hands its arguments unchanged, in the same order, to
     * checkoutEventsAnalytics.
     */
    override fun trackAddGiftMessageTapped(pageName: String) {
        checkoutEventsAnalytics.trackAddGiftMessageTapped(pageName)
    }

    override fun trackAddPromoEvent(screen: String) {
        checkoutEventsAnalytics.trackAddPromoEvent(screen)
    }

    override fun trackBackButtonTappedFromGiftCard() {
        checkoutEventsAnalytics.trackBackButtonTappedFromGiftCard()
    }

    override fun trackBackButtonTappedFromGiftMessage() {
        checkoutEventsAnalytics.trackBackButtonTappedFromGiftMessage()
    }

    override fun trackBackButtonTappedFromPhoneNumber() {
        checkoutEventsAnalytics.trackBackButtonTappedFromPhoneNumber()
    }

    override fun trackCheckoutPaymentScreen(pageType: String, pageName: String) {
        checkoutEventsAnalytics.trackCheckoutPaymentScreen(pageType, pageName)
    }

    override fun trackCheckoutPickupScreen(pageType: String, pageName: String) {
        checkoutEventsAnalytics.trackCheckoutPickupScreen(pageType, pageName)
    }

    override fun trackCheckoutReviewEdited(editContainer: String) {
        checkoutEventsAnalytics.trackCheckoutReviewEdited(editContainer)
    }

    override fun trackCheckoutReviewScreen(pageType: String, pageName: String) {
        checkoutEventsAnalytics.trackCheckoutReviewScreen(pageType, pageName)
    }

    override fun trackCheckoutShippingMethodScreen(pageType: String, pageName: String) {
        checkoutEventsAnalytics.trackCheckoutShippingMethodScreen(pageType, pageName)
    }

    override fun trackCheckoutShippingScreen(pageType: String, pageName: String) {
        checkoutEventsAnalytics.trackCheckoutShippingScreen(pageType, pageName)
    }

    /**
     * The suspend overrides only await the delegate, so they must be called from a coroutine.
     */
    override suspend fun trackCheckoutStarted(
        checkout: Checkout,
        signedInStatusUseCase: SignedInStatusUseCase
    ) {
        checkoutEventsAnalytics.trackCheckoutStarted(checkout, signedInStatusUseCase)
    }

    override suspend fun trackCheckoutTypeSelected(signedInStatusUseCase: SignedInStatusUseCase) {
        checkoutEventsAnalytics.trackCheckoutTypeSelected(signedInStatusUseCase)
    }

    override fun trackCouponApplied(code: String, screen: String) {
        checkoutEventsAnalytics.trackCouponApplied(code, screen)
    }

    override fun trackCouponDenied(
        code: String,
        errorCode: String,
        errorMessage: String,
        screen: String
    ) {
        checkoutEventsAnalytics.trackCouponDenied(code, errorCode, errorMessage, screen)
    }

    override fun trackEditGiftMessageTapped(pageName: String) {
        checkoutEventsAnalytics.trackEditGiftMessageTapped(pageName)
    }

    override fun trackJoinTappedFromCheckout() {
        checkoutEventsAnalytics.trackJoinTappedFromCheckout()
    }

    override suspend fun trackOrderCompleted(
        order: CheckoutPlaceOrder,
        checkout: Checkout,
        bagSellerType: BagSellerType,
        brazeEvent: Braze,
        loyaltyTierStatus: String,
        signedInStatusUseCase: SignedInStatusUseCase
    ) {
        checkoutEventsAnalytics.trackOrderCompleted(
            order,
            checkout,
            bagSellerType,
            brazeEvent,
            loyaltyTierStatus,
            signedInStatusUseCase
        )
    }

    override suspend fun trackOrderConfirmationScreen(
        pageName: String,
        productCCIdApp: List<String>,
        productPageType: List<String>,
        loyaltyTierStatus: String,
        productVariantIds: Array<String>,
        productVariantKeys: Array<String>,
        orderPaymentType: String
    ) {
        checkoutEventsAnalytics.trackOrderConfirmationScreen(
            pageName,
            productCCIdApp,
            productPageType,
            loyaltyTierStatus,
            productVariantIds,
            productVariantKeys,
            orderPaymentType
        )
    }

    override fun trackPaymentErrorViewed(
        errorCode: String,
        errorMessage: String,
        navigationFrom: String
    ) {
        checkoutEventsAnalytics.trackPaymentErrorViewed(errorCode, errorMessage, navigationFrom)
    }

    /**
     * launchPayPalAuthorization also calls this internally, so each launch with a present activity
     * records one PayPal tap for the given screen.
     */
    override fun trackPaypalTapped(screen: String) {
        checkoutEventsAnalytics.trackPaypalTapped(screen)
    }

    override suspend fun trackRedeemRewardsCanceled(
        loyaltyTierStatus: String,
        rewardsType: RewardType,
        screen: String
    ) {
        checkoutEventsAnalytics.trackRedeemRewardsCanceled(loyaltyTierStatus, rewardsType, screen)
    }

    override suspend fun trackRedeemRewardsTapped(
        loyaltyTierStatus: String,
        screen: String,
        rewardType: RewardType
    ) {
        checkoutEventsAnalytics.trackRedeemRewardsTapped(loyaltyTierStatus, screen, rewardType)
    }

    override suspend fun trackRewardsEnrollTapped(
        loyaltyTierStatus: String,
        isSignIn: Boolean,
        screen: String
    ) {
        checkoutEventsAnalytics.trackRewardsEnrollTapped(loyaltyTierStatus, isSignIn, screen)
    }

    override suspend fun trackRewardsRedemptionFailure(
        screen: String,
        error: Error,
        rewardsType: RewardType,
        loyaltyTierStatus: String
    ) {
        checkoutEventsAnalytics.trackRewardsRedemptionFailure(
            screen,
            error,
            rewardsType,
            loyaltyTierStatus
        )
    }

    override suspend fun trackRewardsRedemptionSuccess(
        screen: String,
        rewardsType: RewardType,
        loyaltyTierStatus: String
    ) {
        checkoutEventsAnalytics.trackRewardsRedemptionSuccess(
            screen,
            rewardsType,
            loyaltyTierStatus
        )
    }

    override fun trackSignInScreen(
        pageType: String,
        pageName: String,
        previousPage: String
    ) {
        checkoutEventsAnalytics.trackSignInScreen(pageType, pageName, previousPage)
    }

    /**
     * Like the other overrides, it adds no logic of its own.
     */
    override fun trackSignInTappedFromCheckout() {
        checkoutEventsAnalytics.trackSignInTappedFromCheckout()
    }
}

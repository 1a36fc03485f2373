/*
 * Drives the checkout step where a shopper pays with Afterpay or Klarna: it builds a
 * payment-initialization request from the account, brand and checkout data, asks the use case for
 * a vendor token, hands that token to the vendor's payment manager, and turns the result into
 * events the screen observes. Control runs from requestThirdPartyVendorToken through
 * getPaymentInitializationRequestBody to launchProvider, and comes back through the
 * handlePaymentResult callback. Every failure ends as a PaymentError on onPaymentError, and most
 * failures also leave a breadcrumb. Klarna-only analytics run alongside. A separate path,
 * getKlarnaLearnMore, fetches a learn-more URL.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.buy.checkout.model.AuditData
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.checkout.model.CustomerDetails
import com.valvirex.velmedex.domain.home.buy.checkout.model.Header
import com.valvirex.velmedex.domain.home.buy.checkout.model.Item
import com.valvirex.velmedex.domain.home.buy.checkout.model.Merchant
import com.valvirex.velmedex.domain.home.buy.checkout.model.OrderDetails
import com.valvirex.velmedex.domain.home.buy.checkout.model.OrderLines
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentInitializationRequestBody
import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsUseCase
import com.valvirex.velmedex.domain.home.buy.paypal.BrandUseCase
import com.valvirex.velmedex.domain.home.buy.shared.isGuestOrAuthenticatedSignInRequired
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.KlarnaEventAnalytics
import com.valvirex.velmedex.framework.home.buy.checkout.analytics.KlarnaEventAnalyticsImpl
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.ThirdPartyVendorBreadcrumb
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaReturnUrlProvider
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.model.ThirdPartyVendorType
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Success
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.safeSetValue
import com.valvirex.common.utils.observers.SingleLiveData
import com.valvirex.payment.vendors.core.result.PaymentError
import com.valvirex.payment.vendors.core.result.PaymentResponse
import com.valvirex.payment.vendors.core.result.PaymentResult
import com.valvirex.payment.vendors.providers.afterpay.request.AfterpayRequest
import com.valvirex.payment.vendors.providers.klarna.request.KlarnaRequest
import com.valvirex.payment.vendors.providers.klarna.result.KlarnaResponse
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Error posting with a retry action and the Klarna tracking calls come from the two interface
 * delegates, so both are available to every path below.
 */
class ThirdPartyPaymentsViewModel(
    private val thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase,
    private val klarnaReturnUrlProvider: KlarnaReturnUrlProvider,
    private val newRelicClient: NewRelicClient,
    private val accountUseCase: AccountUseCase,
    private val brandUseCase: BrandUseCase,
    private val thirdPartyPaymentsErrorsUiMapper: ThirdPartyPaymentsErrorsUiMapper,
    private val analyticsService: AnalyticsService,
    private val klarnaExtraMerchantDataMapper: KlarnaExtraMerchantDataMapper
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    KlarnaEventAnalytics by KlarnaEventAnalyticsImpl(analyticsService) {

    /**
     * Set to true when a token or learn-more request starts and to false when it gets a response.
     */
    private val _onDisplayLoader = SingleLiveData<Boolean>()
    val onDisplayLoader: LiveData<Boolean> get() = _onDisplayLoader

    /**
     * Receives generic, invalid-token and vendor-reported payment errors; an Afterpay
     * user-initiated error is mapped first.
     */
    private val _onPaymentError = SingleLiveData<PaymentError>()
    val onPaymentError: LiveData<PaymentError> get() = _onPaymentError

    /**
     * Receives the vendor's success response, which may be a KlarnaResponse or another
     * PaymentResponse type.
     */
    private val _onPaymentSuccessResult = SingleLiveData<PaymentResponse>()
    val onPaymentSuccessResult: LiveData<PaymentResponse> get() = _onPaymentSuccessResult

    private val _onKlarnaLearnMoreUrlRetrieve = SingleLiveData<String>()
    val onKlarnaLearnMoreUrlRetrieve: LiveData<String> get() = _onKlarnaLearnMoreUrlRetrieve

    private val _onKlarnaLearnMoreError = SingleLiveData<String>()
    val onKlarnaLearnMoreError: LiveData<String> get() = _onKlarnaLearnMoreError

    /**
     * Called from [requestThirdPartyVendorToken] when a Klarna token is requested
     **/
    private fun trackKlarnaTappedEvent() =
        viewModelScope.launch {
            // Runs in its own coroutine, so the caller does not wait for the analytics call.
            trackKlarnaTapped()
        }

    /**
     * Call this function internally inside handlePaymentResult when PaymentResponse is of type KlarnaResponse
     **/
    private fun trackKlarnaSuccessEvent() =
        viewModelScope.launch {
            // Launched separately so that publishing the success result does not wait on tracking.
            trackKlarnaSuccess()
        }

    /**
     * Called from [requestThirdPartyVendorToken] & [handlePaymentResult] when
     * [getPaymentInitializationRequestBody] returns null
     * [thirdPartyPaymentsUseCase.getThirdPartyPaymentToken] is Failure
     * [thirdPartyVendorType.paymentManager.launchProvider] receives a Klarna error
     **/
    private fun trackKlarnaErrorEvent() =
        viewModelScope.launch {
            // Like the other tracking helpers, this returns the Job right away and nothing awaits
            // it.
            trackKlarnaError()
        }

    /**
     * Entry point for a vendor button. The whole sequence runs in viewModelScope, so it is
     * cancelled when the ViewModel is cleared.
     */
    fun requestThirdPartyVendorToken(thirdPartyVendorType: ThirdPartyVendorType) {
        viewModelScope.launch {
            // The tap is tracked before any request data is built, so it is recorded even if the
            // request fails.
            if (thirdPartyVendorType is ThirdPartyVendorType.KlarnaVendor) {
                trackKlarnaTappedEvent()
            }
            when (val paymentInitializationRequest =
                getPaymentInitializationRequestBody(thirdPartyVendorType)
            ) {
                // Null means the order details, customer details or audit data could not be built.
                // No network call is made in that case.
                null -> {
                    // This mapped message goes only into the breadcrumb; the observer receives the
                    // UnknownError from getGenericPaymentError.
                    val error = thirdPartyPaymentsErrorsUiMapper.genericPaymentError
                    _onPaymentError.value = getGenericPaymentError()
                    if (thirdPartyVendorType is ThirdPartyVendorType.KlarnaVendor) {
                        trackKlarnaErrorEvent()
                    }
                    newRelicClient.leaveBreadcrumb(ThirdPartyVendorBreadcrumb(Error.Unknown(error)))
                }

                else -> {
                    // The loader is shown when collection starts and is hidden again on each
                    // emitted result.
                    thirdPartyPaymentsUseCase.getThirdPartyPaymentToken(
                        paymentInitializationRequest
                    ).onStart {
                        displayLoader()
                    }.collect {
                        hideLoader()
                        when (it) {
                            is Success -> {
                                // Each vendor uses a different field of the token response:
                                // Afterpay takes the redirect checkout URL and Klarna takes the
                                // token.
                                val authorizationToken = when (thirdPartyVendorType) {
                                    is ThirdPartyVendorType.AfterpayVendor -> it.value.redirect_checkout_url
                                    is ThirdPartyVendorType.KlarnaVendor -> it.value.token
                                }
                                launchProvider(authorizationToken, thirdPartyVendorType)
                            }

                            is Failure -> {
                                // When sign-in is required, the error is posted together with a
                                // retry action that runs the whole request again, including a
                                // fresh tap-tracking event for Klarna.
                                if (it.reason.isGuestOrAuthenticatedSignInRequired()) {
                                    postError(it.reason) {
                                        requestThirdPartyVendorToken(thirdPartyVendorType)
                                    }
                                } else {
                                    _onPaymentError.value = getGenericPaymentError()
                                    if (thirdPartyVendorType is ThirdPartyVendorType.KlarnaVendor) {
                                        trackKlarnaErrorEvent()
                                    }
                                    newRelicClient.leaveBreadcrumb(ThirdPartyVendorBreadcrumb(it.reason))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the token and starts the vendor's own flow. The vendor reports back asynchronously
     * through handlePaymentResult.
     */
    private fun launchProvider(
        authorizationToken: String,
        thirdPartyVendorType: ThirdPartyVendorType
    ) {
        when (thirdPartyVendorType) {
            is ThirdPartyVendorType.AfterpayVendor -> {
                val paymentManager = thirdPartyVendorType.paymentManager
                // An empty token becomes InvalidPaymentToken. Unlike the other error paths, this
                // one leaves no breadcrumb and does not track a Klarna error.
                if (authorizationToken.isNotEmpty()) {
                    val paymentRequest = AfterpayRequest(authorizationToken)
                    paymentManager.launchProvider(
                        paymentRequest = paymentRequest,
                        onPaymentResult = ::handlePaymentResult
                    )
                } else {
                    _onPaymentError.value =
                        PaymentError.InvalidPaymentToken(
                            thirdPartyPaymentsErrorsUiMapper.genericPaymentError
                        )
                }
            }

            is ThirdPartyVendorType.KlarnaVendor -> {
                val paymentManager = thirdPartyVendorType.paymentManager
                if (authorizationToken.isNotEmpty()) {
                    // The Klarna request also carries the app's return-URL scheme and pickup
                    // merchant data mapped from the same checkout that built the order details.
                    val paymentRequest = KlarnaRequest(
                        authorizationToken,
                        klarnaReturnUrlProvider.getCheckoutActivityScheme(),
                        klarnaExtraMerchantDataMapper.getPickupMerchantData(
                            thirdPartyVendorType.checkout
                        )
                    )
                    paymentManager.launchProvider(
                        paymentRequest = paymentRequest,
                        onPaymentResult = ::handlePaymentResult
                    )
                } else {
                    _onPaymentError.value =
                        PaymentError.InvalidPaymentToken(
                            thirdPartyPaymentsErrorsUiMapper.genericPaymentError
                        )
                }
            }
        }
    }

    /**
     * Public because it is passed as the vendor callback. It publishes with safeSetValue, while
     * the coroutine paths assign value directly.
     */
    fun handlePaymentResult(paymentResult: PaymentResult<PaymentResponse, PaymentError>) {
        when (paymentResult) {
            is PaymentResult.PaymentSuccess -> {
                if (paymentResult.value is KlarnaResponse) {
                    trackKlarnaSuccessEvent()
                }
                _onPaymentSuccessResult.safeSetValue(paymentResult.value)
            }

            is PaymentResult.PaymentFailure -> {
                if (paymentResult.error is PaymentError.KlarnaError) {
                    trackKlarnaErrorEvent()
                }
                // The breadcrumb records the raw error reason, or an empty string when the reason
                // is null, and not the mapped UI error.
                _onPaymentError.safeSetValue(mapPaymentError(paymentResult.error))
                newRelicClient.leaveBreadcrumb(
                    ThirdPartyVendorBreadcrumb(Error.Unknown(paymentResult.error.reason.orEmpty()))
                )
            }
        }
    }

    /**
     * Only AfterpayUserInitiatedError is rewritten, into an UnknownError that carries the Afterpay
     * init message. Every other error passes through unchanged.
     */
    private fun mapPaymentError(paymentError: PaymentError): PaymentError {
        return if (paymentError == PaymentError.AfterpayUserInitiatedError) {
            PaymentError.UnknownError(thirdPartyPaymentsErrorsUiMapper.afterpayInitError)
        } else {
            paymentError
        }
    }

    /**
     * Returns null if any required part is missing. The account is fetched and the header and
     * merchant are built before those checks, so brand lookups happen even when the body is then
     * dropped.
     */
    private suspend fun getPaymentInitializationRequestBody(
        thirdPartyVendorType: ThirdPartyVendorType
    ): PaymentInitializationRequestBody? {
        val accountInfo = accountUseCase.getAccountInfo()
        val header = Header(
            brand = brandUseCase.getBrandName(),
            payment_mode = thirdPartyVendorType.paymentMode.orEmpty()
        )
        // Each vendor type gets its own fixed pair of return and cancel URLs. The when covers both
        // vendor types, so it needs no else branch.
        val (returnUrl, cancelUrl) = when (thirdPartyVendorType) {
            is ThirdPartyVendorType.AfterpayVendor ->
                "https://www.afterpay-merchant.com/confirm" to "https://www.afterpay-merchant.com/cancel"

            is ThirdPartyVendorType.KlarnaVendor ->
                "https://www.shop.example/confirm" to "https://www.shop.example/cancel"
        }
        val merchant = Merchant(brandUseCase.getMerchantName(), returnUrl, cancelUrl)
        // The order of these checks decides which lookups still run after an earlier part fails:
        // getAuditData is reached only when both the order and customer details exist.
        val orderDetails = getOrderDetails(thirdPartyVendorType) ?: return null
        val customerDetails =
            getCustomerDetails(accountInfo, thirdPartyVendorType.checkout) ?: return null
        val auditData = getAuditData() ?: return null

        return PaymentInitializationRequestBody(
            header, merchant, orderDetails, customerDetails, auditData
        )
    }

    /**
     * Returns null when the vendor carries no checkout or the checkout has no cart items. A
     * missing order total falls back to zero through orZero.
     */
    private fun getOrderDetails(thirdPartyVendorType: ThirdPartyVendorType): OrderDetails? {
        val checkout = thirdPartyVendorType.checkout ?: return null

        val grandTotal = checkout.orderSummary.total.orZero()
        return when (thirdPartyVendorType) {
            is ThirdPartyVendorType.KlarnaVendor -> {
                val cartItems = checkout.cartItems ?: return null
                val lineItems = cartItems.map { cartItem ->
                    val totalAmount = roundTo2Decimals(cartItem.product.price * cartItem.quantity)
                    // The gap between the computed line total and the cart's totalPrice is sent as
                    // vatAmount. With a line total of 30.0 and a totalPrice of 25.0, that is 5.0.
                    // vatRate is always 0.
                    val netTotalAmount = roundTo2Decimals(totalAmount - cartItem.totalPrice)
                    OrderLines.OrderLinesKlarna(
                        item = Item(cartItem.product.name),
                        line_total = totalAmount,
                        quantity = cartItem.quantity,
                        unit_price = cartItem.product.price,
                        tax_rate = 0,
                        total_discount_amount = netTotalAmount
                    )
                }
                val estimatedTax = checkout.orderSummary.estimatedTax
                val shipping = checkout.orderSummary.shipping
                OrderDetails.OrderDetailsKlarna(
                    order_total = grandTotal,
                    order_lines = lineItems,
                    total_tax_amount = estimatedTax,
                    ship_charge_amount = shipping
                )
            }

            is ThirdPartyVendorType.AfterpayVendor -> {
                // Afterpay lines send only the name, the rounded line total and the quantity. Tax
                // and shipping are not passed in the Afterpay order details.
                val cartItems = checkout.cartItems ?: return null
                val lineItems = cartItems.map { cartItem ->
                    val totalAmount = roundTo2Decimals(cartItem.product.price * cartItem.quantity)
                    OrderLines.OrderLinesAfterpay(
                        item = Item(cartItem.product.name),
                        line_total = totalAmount,
                        quantity = cartItem.quantity,
                    )
                }
                OrderDetails.OrderDetailsAfterpay(
                    order_total = grandTotal,
                    order_lines = lineItems
                )
            }
        }
    }

    /**
     * BigDecimal(value) keeps the exact binary value of the double before rounding half-even to
     * two places. So a product such as 59.970000000000006 comes back as 59.97.
     */
    private fun roundTo2Decimals(value: Double): Double =
        BigDecimal(value).setScale(2, RoundingMode.HALF_EVEN).toDouble()

    /**
     * Needs a non-null externalCustomerId. The email comes from the account first and then from
     * the checkout customer; if neither exists, the result is null.
     */
    private fun getCustomerDetails(accountInfo: Account?, checkout: Checkout?): CustomerDetails? {
        accountInfo?.externalCustomerId?.let {
            val userEmail = accountInfo.userEmail ?: checkout?.customer?.email ?: return null
            return CustomerDetails(id = it, email_address = userEmail)
        }
        return null
    }

    private suspend fun getAuditData(): AuditData? {
        // An empty id makes the result null, which in turn makes the whole request body null.
        val customerId = accountUseCase.getCustomerIdOrUnknownShopperId()
        return if (customerId.isNotEmpty()) {
            AuditData(tracking_id = customerId)
        } else {
            null
        }
    }

    /**
     * Wraps the mapper's generic message so that every fallback error reaches observers as the
     * same UnknownError type.
     */
    private fun getGenericPaymentError(): PaymentError.UnknownError {
        return PaymentError.UnknownError(thirdPartyPaymentsErrorsUiMapper.genericPaymentError)
    }

    /**
     * The currency comes from the current brand prefix. purchaseAmount may be null and is passed
     * through as it is.
     */
    fun getKlarnaLearnMore(paymentMode: String, purchaseAmount: String?) {
        viewModelScope.launch {
            thirdPartyPaymentsUseCase.getThirdPartyPaymentLearnMoreInfo(
                paymentMode = paymentMode,
                purchaseAmount = purchaseAmount,
                brand = BrandManager.INSTANCE.getCurrentBrandPrefix()
            ).onStart {
                displayLoader()
            }.onCompletion {
                hideLoader()
            }.collect {
                when (it) {
                    is Success -> {
                        _onKlarnaLearnMoreUrlRetrieve.safeSetValue(it.value.learn_more_url)
                    }

                    is Failure -> {
                        if (it.reason.isGuestOrAuthenticatedSignInRequired()) {
                            // The retry action calls getKlarnaLearnMore again with the same
                            // arguments once sign-in is handled.
                            postError(it.reason) {
                                getKlarnaLearnMore(paymentMode, purchaseAmount)
                            }
                        } else {
                            // Learn-more failures go to their own event with a generic message.
                            // They do not use onPaymentError and leave no breadcrumb.
                            _onKlarnaLearnMoreError.value =
                                thirdPartyPaymentsErrorsUiMapper.genericError
                        }
                    }
                }
            }
        }
    }

    private fun displayLoader() {
        _onDisplayLoader.value = true
    }

    private fun hideLoader() {
        _onDisplayLoader.value = false
    }
}
/*
 * Private, file-level constants: the Klarna and Afterpay redirect confirm and cancel URLs, plus a
 * two-decimal count, all visible only within this file.
 */

private const val REDIRECT_CONFIRM_URL_KLARNA = "https://www.store.example/confirm"
private const val REDIRECT_CANCEL_URL_KLARNA = "https://www.store.example/cancel"
private const val REDIRECT_CONFIRM_URL_AFTERPAY = "https://www.afterpay-merchant.com/confirm"
private const val REDIRECT_CANCEL_URL_AFTERPAY = "https://www.afterpay-merchant.com/cancel"
private const val TWO_DECIMALS = 2

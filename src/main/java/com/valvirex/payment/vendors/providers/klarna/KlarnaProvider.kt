/*
 * Runs a Klarna payment through the Klarna mobile SDK payment view and reports one result to a
 * callback the caller supplies. init builds the view with this object registered as its callback.
 * launch then stores the callback and merchant data and initializes the view. The SDK answers in
 * onInitialized, which starts authorization. The outcome arrives in onAuthorized or
 * onErrorOccurred, which turn it into PaymentSuccess or a KlarnaError failure. Without init, the
 * view is null and launch does nothing.
 */
package com.valvirex.payment.vendors.providers.klarna

import com.valvirex.payment.vendors.core.PaymentProvider
import com.valvirex.payment.vendors.core.result.PaymentError
import com.valvirex.payment.vendors.core.result.PaymentResult
import com.valvirex.payment.vendors.providers.klarna.init.KlarnaConfig
import com.valvirex.payment.vendors.providers.klarna.request.KlarnaRequest
import com.valvirex.payment.vendors.providers.klarna.result.KlarnaResponse
import com.klarna.mobile.sdk.api.KlarnaEnvironment
import com.klarna.mobile.sdk.api.KlarnaLoggingLevel
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import java.lang.ref.WeakReference

/**
 * Payment method category passed to the view when it is constructed.
 */
private const val CATEGORY = "klarna"
/**
 * These are the SDK error names and actions matched in onErrorOccurred. The invalid-method and
 * rejected-on-authorize cases share the same name and differ only by action.
 */
private const val INVALID_CLIENT_TOKEN = "InvalidClientTokenError"
private const val INVALID_PAYMENT_METHOD_ACTION = "Load"
private const val INVALID_PAYMENT_METHOD_NAME = "ShowFormFalseError"
private const val USER_GETTING_REJECTED_AUTHORIZED_ACTION = "Authorized"
private const val USER_GETTING_REJECTED_AUTHORIZED_NAME = "ShowFormFalseError"

class KlarnaProvider : PaymentProvider<KlarnaConfig, KlarnaRequest, KlarnaResponse, PaymentError>, KlarnaPaymentViewCallback {
    /**
     * Set by launch and reset to null by clear. Every SDK callback reports through it, so results
     * arriving after clear are dropped.
     */
    private var onPaymentResult: ((PaymentResult<KlarnaResponse, PaymentError>) -> Unit)? = null
    /**
     * Kept from launch until onInitialized so that authorization receives the request's merchant
     * data.
     */
    private var extraMerchantData: String? = null
    private var klarnaPaymentView: KlarnaPaymentView? = null

    override fun init(paymentConfig: KlarnaConfig) {
        // If no context is obtained, no view is created and later launches do nothing.
        val context = WeakReference(paymentConfig.context).get() ?: return

        // Creates the view in the production environment with logging off, with this provider
        // receiving its callbacks.
        klarnaPaymentView = KlarnaPaymentView(context, CATEGORY, this).apply {
            setEnvironment(KlarnaEnvironment.PRODUCTION)
            setLoggingLevel(KlarnaLoggingLevel.Off)
        }
    }

    override fun launch(paymentRequest: KlarnaRequest, onPaymentResult: (PaymentResult<KlarnaResponse, PaymentError>) -> Unit) {
        this.onPaymentResult = onPaymentResult
        extraMerchantData = paymentRequest.extraMerchantData
        // Initialization completes asynchronously, and authorization begins only when the SDK
        // calls onInitialized.
        klarnaPaymentView?.initialize(
            paymentRequest.clientToken,
            paymentRequest.returnURL
        )
    }

    override fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizedRequired: Boolean?) {
        // Success needs a non-blank token, approved set to true and finalizedRequired exactly
        // false. For example, approved true with token "abc" and finalizedRequired null still
        // fails.
        if (authToken.isNullOrBlank() || !approved || finalizedRequired != false) {
            onPaymentResult?.invoke(PaymentResult.PaymentFailure(PaymentError.KlarnaError.KlarnaUserAuthorizationIncompleteError))
            return
        }

        onPaymentResult?.invoke(PaymentResult.PaymentSuccess(KlarnaResponse(authToken)))
    }

    override fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        // Cases are checked in order, so the InvalidClientTokenError name wins whatever the
        // action. Errors that match no case report an incomplete authorization.
        when {
            error.name == INVALID_CLIENT_TOKEN -> {
                onPaymentResult?.invoke(
                    PaymentResult.PaymentFailure(PaymentError.KlarnaError.KlarnaInvalidClientTokenError(error.message))
                )
            }

            error.action == INVALID_PAYMENT_METHOD_ACTION && error.name == INVALID_PAYMENT_METHOD_NAME -> {
                onPaymentResult?.invoke(
                    PaymentResult.PaymentFailure(PaymentError.KlarnaError.KlarnaInvalidPaymentMethodError(error.message))
                )
            }

            error.action == USER_GETTING_REJECTED_AUTHORIZED_ACTION && error.name == USER_GETTING_REJECTED_AUTHORIZED_NAME -> {
                onPaymentResult?.invoke(
                    PaymentResult.PaymentFailure(PaymentError.KlarnaError.KlarnaUserRejectedOnAuthorizationError(error.message))
                )
            }

            else -> {
                onPaymentResult?.invoke(
                    PaymentResult.PaymentFailure(PaymentError.KlarnaError.KlarnaUserAuthorizationIncompleteError)
                )
            }
        }
    }

    /**
     * Finalize, reauthorize, load and review events report no result.
     */
    override fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) = Unit

    /**
     * Calls the view field rather than the view parameter, passing true and the merchant data
     * stored by launch.
     */
    override fun onInitialized(view: KlarnaPaymentView) {
        klarnaPaymentView?.authorize(
            true,
            extraMerchantData
        )
    }

    override fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean) = Unit

    override fun onLoaded(view: KlarnaPaymentView) = Unit

    override fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?) = Unit

    /**
     * The view is dropped here, so init must run again before another launch.
     */
    override fun clear() {
        onPaymentResult = null

        klarnaPaymentView?.unregisterPaymentViewCallback(this)
        klarnaPaymentView = null
    }
}

/*
 * Adapts the Afterpay checkout screen to the PaymentProvider contract. init keeps the activity,
 * sets the SDK's global configuration and registers a result launcher. launch stores the callback
 * and starts the checkout intent. The launcher's callback turns the returned result into a success
 * or a failure. clear releases all three pieces of state, so init must run again before the next
 * launch.
 */
package com.valvirex.payment.vendors.providers.afterpay

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.afterpay.android.Afterpay
import com.afterpay.android.CancellationStatus
import com.valvirex.payment.vendors.core.PaymentProvider
import com.valvirex.payment.vendors.core.result.PaymentError
import com.valvirex.payment.vendors.core.result.PaymentResult
import com.valvirex.payment.vendors.providers.afterpay.init.AfterpayConfig
import com.valvirex.payment.vendors.providers.afterpay.request.AfterpayRequest
import com.valvirex.payment.vendors.providers.afterpay.result.AfterpayResponse
import java.lang.ref.WeakReference
import java.util.Locale

class AfterpayProvider : PaymentProvider<AfterpayConfig, AfterpayRequest, AfterpayResponse, PaymentError> {

    /**
     * Replaced on every launch, so only the latest caller hears the result; once clear sets it to
     * null, later results are dropped.
     */
    private var onPaymentResult: ((PaymentResult<AfterpayResponse, PaymentError>) -> Unit)? = null

    /**
     * Held weakly so the provider does not keep the activity alive; once it is collected, launch
     * reports a failure.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    /**
     * Null before init and after clear.
     */
    internal var afterpayResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun init(paymentConfig: AfterpayConfig) {
        activityRef = WeakReference(paymentConfig.fragmentActivity)
        val activity = activityRef?.get() ?: return
        // Global SDK state shared by every checkout. The device's default locale is passed on its
        // own, apart from the config's locale.
        Afterpay.setConfiguration(
            paymentConfig.minimumAmount,
            paymentConfig.maximumAmount,
            paymentConfig.currencyCode,
            paymentConfig.locale,
            paymentConfig.environment,
            Locale.getDefault()
        )
        // AndroidX only allows registration before the activity is started, so init must be called
        // early in the activity's lifecycle.
        afterpayResultLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleAfterpayCheckoutResult(result)
            }
    }

    override fun launch(
        paymentRequest: AfterpayRequest,
        onPaymentResult: (PaymentResult<AfterpayResponse, PaymentError>) -> Unit
    ) {
        // Fails at once without storing the callback, so the result handler never sees this call.
        val activity = activityRef?.get() ?: run {
            onPaymentResult(PaymentResult.PaymentFailure(PaymentError.AfterpayNullActivityReferenceError))
            return
        }
        // Stored before launching so that the activity-result handler can reach it.
        this.onPaymentResult = onPaymentResult
        val intent = Afterpay.createCheckoutIntent(
            activity.applicationContext,
            paymentRequest.urlToken
        )
        // When no launcher is registered, nothing is started and the callback is never called.
        afterpayResultLauncher?.launch(intent)
    }

    private fun handleAfterpayCheckoutResult(result: ActivityResult) {
        // Checked before the result code, so a cancel that carries no data also reports the
        // null-intent error.
        val data = result.data ?: run {
            onPaymentResult?.invoke(PaymentResult.PaymentFailure(PaymentError.AfterpayNullAfterpayIntentResultError))
            return
        }
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val afterpayResult = Afterpay.parseCheckoutSuccessResponse(data)
                onPaymentResult?.invoke(PaymentResult.PaymentSuccess(AfterpayResponse(afterpayResult)))
            }

            Activity.RESULT_CANCELED -> {
                val cancellationStatus = Afterpay.parseCheckoutCancellationResponse(data)
                // Only a missing or invalid checkout URL maps to the URL error; every other
                // cancellation status counts as the user backing out.
                val error = when (cancellationStatus) {
                    CancellationStatus.INVALID_CHECKOUT_URL,
                    CancellationStatus.NO_CHECKOUT_URL -> {
                        PaymentError.AfterpayInvalidUrlError
                    }

                    else -> PaymentError.AfterpayUserInitiatedError
                }
                onPaymentResult?.invoke(PaymentResult.PaymentFailure(error))
            }

            else -> return
        }
    }

    /**
     * The launcher is unregistered before the reference is dropped, so the activity keeps no
     * callback into this provider.
     */
    override fun clear() {
        afterpayResultLauncher?.unregister()
        afterpayResultLauncher = null
        activityRef?.clear()
        activityRef = null
        onPaymentResult = null
    }
}

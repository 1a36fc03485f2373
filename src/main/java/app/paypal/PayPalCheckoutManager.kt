/*
 * Runs a Braintree PayPal native checkout from an activity held by a weak reference, so both start
 * methods do nothing once that activity is gone. startPayPal must run first: it stores the result
 * listener, creates braintreeClient and payPalClient, and passes this instance to the client's v.
 * startCheckout then reports device data to its callback and sends the built request. Results come
 * back through a and c, which wrap them as PayPalResult for the listener.
 */
package app.paypal

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.address.postal.PostalAddressMapper
import app.analytics11.AnalyticsTracker
import checkout.expdate.CheckoutEventTracker
import checkout.expdate.CheckoutEventsAnalyticsImpl
import com.braintreepayments.api.PayPalNativeCheckoutAccountNonce
import com.braintreepayments.api.PayPalNativeCheckoutRequest
import com.braintreepayments.api.PostalAddress
import com.braintreepayments.api.k_2
import com.braintreepayments.api.z_2
import com.valvirex.velmedex.domain.home.buy.checkout.model.Address
import com.valvirex.velmedex.domain.home.buy.model.BagType
import l9.d1_2
import l9.q_2
import java.lang.ref.WeakReference

class PayPalCheckoutManager private constructor(
    fragmentActivity: AppCompatActivity,
    private val payPalReturnUrlProvider: PayPalReturnUrlProvider,
    private val payPalPostalAddressMapper: PostalAddressMapper,
    private val checkoutEventsAnalytics: CheckoutEventsAnalyticsImpl
) : CheckoutEventTracker by checkoutEventsAnalytics, d1_2 {

    /**
     * Public constructor; it builds the CheckoutEventsAnalyticsImpl that the CheckoutEventTracker
     * methods are delegated to.
     */
    constructor(
        fragmentActivity: AppCompatActivity,
        analytics: AnalyticsTracker,
        payPalReturnUrlProvider: PayPalReturnUrlProvider,
        payPalPostalAddressMapper: PostalAddressMapper
    ) : this(
        fragmentActivity,
        payPalReturnUrlProvider,
        payPalPostalAddressMapper,
        CheckoutEventsAnalyticsImpl(analytics)
    )

    private val activityRef = WeakReference(fragmentActivity)

    /**
     * Set by startPayPal; calling startCheckout before that throws when this lateinit is read.
     */
    private lateinit var braintreeClient: q_2

    private var payPalClient: z_2? = null

    private var nonceListener: ((PayPalResult) -> Unit)? = null

    private fun buildRequest(bagType: BagType, brandName: String): PayPalNativeCheckoutRequest {
        val request = PayPalNativeCheckoutRequest(bagType.amount)
        request.n(brandName)
        request.z("")
        request.w("order")
        // When an address is present it is mapped and passed to p; only a null address leads to
        // q(true).
        bagType.address?.also {
            request.p(toPostalAddress(it))
        } ?: request.q(true)
        request.o(getReturnUrl())
        return request
    }

    private fun collectDeviceData(
        context: Context,
        onDeviceInformationCollected: (String) -> Unit
    ) {
        // The callback runs only when deviceData and then deviceInformation are both non-null;
        // otherwise nothing is reported.
        braintreeClient.i { deviceData, error ->
            if (deviceData != null) {
                k_2(braintreeClient).b(context) { deviceInformation, _ ->
                    deviceInformation?.also { onDeviceInformationCollected.invoke(it) }
                }
            }
        }
    }

    private fun getReturnUrl() = payPalReturnUrlProvider.getPayPalReturnUrl()

    private fun toPostalAddress(address: Address): PostalAddress {
        return payPalPostalAddressMapper.toPostalAddress(address)
    }

    override fun a(payPalAccountNonce: PayPalNativeCheckoutAccountNonce) {
        nonceListener?.invoke(PayPalResult.NonceReceived(payPalAccountNonce))
    }

    override fun c(error: Exception) {
        // A null message, or one without that phrase, becomes NonceError.
        val result = if (error.message?.contains("User has canceled") == true) {
            PayPalResult.UserCancelled
        } else {
            PayPalResult.NonceError(error)
        }
        nonceListener?.invoke(result)
    }

    fun startPayPal(payPalToken: String, onPayPalNonceListener: (PayPalResult) -> Unit) {
        val activity = activityRef.get() ?: return
        // The listener is replaced on each call, so only the latest one receives results.
        nonceListener = onPayPalNonceListener
        braintreeClient = q_2(activity, payPalToken)
        payPalClient = z_2(braintreeClient).apply {
            v(this@PayPalCheckoutManager)
        }
    }

    fun startCheckout(
        bagType: BagType,
        brandName: String,
        onDeviceInformationCollected: (String) -> Unit
    ) {
        val activity = activityRef.get() ?: return
        // Records a bag-viewed event through the analytics delegate before each checkout.
        resetCheckout()
        collectDeviceData(activity, onDeviceInformationCollected)
        val request = buildRequest(bagType, brandName)
        payPalClient?.q(activity, request)
    }

    fun resetCheckout() {
        checkoutEventsAnalytics.trackBagViewed()
    }
}

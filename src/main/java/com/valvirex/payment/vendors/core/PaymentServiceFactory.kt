/*
 * Lazily builds one Klarna manager and one Afterpay manager, each wrapping a newly created
 * provider, and returns that same instance on every later call.
 */
package com.valvirex.payment.vendors.core

import com.valvirex.payment.vendors.managers.afterpay.AfterpayPaymentServiceManager
import com.valvirex.payment.vendors.managers.klarna.KlarnaPaymentServiceManager
import com.valvirex.payment.vendors.providers.afterpay.AfterpayProvider
import com.valvirex.payment.vendors.providers.klarna.KlarnaProvider

/** Singleton instances of our Payment service providers.
 * The providers are created only once. */
internal object PaymentServiceFactory {

    private var klarnaManagerInstance: KlarnaPaymentServiceManager? = null

    val klarnaManager: KlarnaPaymentServiceManager
        @Synchronized get() {
            // The elvis returns the cached manager, and only when it is null is a new one created and
            // stored by also.
            return klarnaManagerInstance ?: KlarnaPaymentServiceManager(
                KlarnaProvider()
            ).also { klarnaManagerInstance = it }
        }

    private var afterpayManagerInstance: AfterpayPaymentServiceManager? = null

    val afterpayManager: AfterpayPaymentServiceManager
        @Synchronized get() {
            return afterpayManagerInstance ?: AfterpayPaymentServiceManager(
                AfterpayProvider()
            ).also { afterpayManagerInstance = it }
        }
}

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

    private var klarnaManager: KlarnaPaymentServiceManager? = null

    @Synchronized
    fun getKlarnaManager(): KlarnaPaymentServiceManager {
        // The elvis returns the cached manager, and only when it is null is a new one created and
        // stored by also.
        return klarnaManager ?: KlarnaPaymentServiceManager(
            KlarnaProvider()
        ).also { klarnaManager = it }
    }

    private var afterpayManager: AfterpayPaymentServiceManager? = null

    @Synchronized
    fun getAfterpayManager(): AfterpayPaymentServiceManager {
        return afterpayManager ?: AfterpayPaymentServiceManager(
            AfterpayProvider()
        ).also { afterpayManager = it }
    }
}

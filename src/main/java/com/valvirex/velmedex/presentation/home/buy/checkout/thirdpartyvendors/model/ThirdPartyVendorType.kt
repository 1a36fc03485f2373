/*
 * Models the supported third-party payment vendors as a closed set, each pairing a checkout with
 * its vendor's payment mode string and payment service manager.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.model

import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.payment.vendors.core.PaymentServiceFactory
import com.valvirex.payment.vendors.managers.afterpay.AfterpayPaymentServiceManager
import com.valvirex.payment.vendors.managers.klarna.KlarnaPaymentServiceManager

/**
 * The private constructor limits subtypes to those nested here, so a when over them is exhaustive.
 */
sealed class ThirdPartyVendorType private constructor(
    open val checkout: Checkout?,
    val paymentMode: String?
) {

    data class AfterpayVendor(
        override val checkout: Checkout?,
        val paymentManager: AfterpayPaymentServiceManager = PaymentServiceFactory.afterpayManager
    ) : ThirdPartyVendorType(checkout = checkout, paymentMode = PAYMENT_MODE_AFTERPAY)

    data class KlarnaVendor(
        override val checkout: Checkout?,
        val paymentManager: KlarnaPaymentServiceManager = PaymentServiceFactory.klarnaManager
    ) : ThirdPartyVendorType(checkout = checkout, paymentMode = PAYMENT_MODE_KLARNA)
}

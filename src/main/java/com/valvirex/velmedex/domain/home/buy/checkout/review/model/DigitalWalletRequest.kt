/*
 * Models three wallet payment requests as a sealed hierarchy and turns any of them into the
 * payment method of a composite draft order. Each variant holds a client token and a billing
 * address, and asPaymentMethodBody maps it to the matching PaymentMethod subtype.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.review.model

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CompositeDraftOrderBody

sealed class DigitalWalletRequest {
    data class KlarnaDigitalWalletRequest(
        val type: String = "KLARNA",
        val token: String,
        val billingAddress: BillingAddress
    ) : DigitalWalletRequest()

    /**
     * Only the PayPal variant carries an order identifier and device data, passed on as
     * paypalOrderId and deviceData.
     */
    data class PaypalDigitalWalletRequest(
        val type: String = "PAYPAL",
        val orderIdentifier: String,
        val token: String,
        val deviceData: String,
        val billingAddress: BillingAddress
    ) : DigitalWalletRequest()

    data class AfterpayDigitalWalletRequest(
        val type: String = "AFTERPAY",
        val token: String,
        val billingAddress: BillingAddress
    ) : DigitalWalletRequest()

    fun asPaymentMethodBody(): CompositeDraftOrderBody.PaymentMethod {
        /**
         * The when covers every sealed subclass with no else, so a new variant will not compile
         * until mapped here; the type field is never passed on.
         */
        return when (this) {
            is KlarnaDigitalWalletRequest -> CompositeDraftOrderBody.PaymentMethod.Klarna(
                token = token,
                billingAddress = billingAddress.toCheckoutAddress()
            )

            is AfterpayDigitalWalletRequest -> CompositeDraftOrderBody.PaymentMethod.Afterpay(
                token = token,
                billingAddress = billingAddress.toCheckoutAddress()
            )

            is PaypalDigitalWalletRequest -> CompositeDraftOrderBody.PaymentMethod.Paypal(
                orderIdentifier = orderIdentifier,
                token = token,
                deviceData = deviceData,
                billingAddress = billingAddress.toCheckoutAddress()
            )
        }
    }
}

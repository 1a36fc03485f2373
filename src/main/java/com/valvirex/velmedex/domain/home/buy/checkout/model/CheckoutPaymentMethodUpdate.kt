/*
 * Closed set of checkout payment updates: a card with a billing address and an operation type, or
 * a digital wallet selection. A when over it needs no else branch.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

import com.valvirex.velmedex.domain.home.buy.checkout.review.model.DigitalWalletRequest

sealed class CheckoutPaymentMethodUpdate {
    data class CheckoutPaymentMethodUpdateBody(
        val card: CheckoutCard,
        val billingAddress: CheckoutAddress,
        val paymentMethodOperationType: PaymentMethodOperationType)
        : CheckoutPaymentMethodUpdate()

    data class CheckoutDigitalWalletSelectBody(
        val digitalWalletRequest: DigitalWalletRequest)
        : CheckoutPaymentMethodUpdate()
}

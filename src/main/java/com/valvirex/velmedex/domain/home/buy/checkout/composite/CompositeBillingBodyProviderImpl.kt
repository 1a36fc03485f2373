/*
 * Maps a payment method update to the CheckoutBody that is sent to update the checkout. Digital
 * wallet selections are converted by their request's asPaymentMethodBody. An unselect becomes a
 * payment removal, and every other operation becomes a credit card payment carrying the billing
 * address and card.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

import com.valvirex.velmedex.domain.home.buy.checkout.BillingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType

class CompositeBillingBodyProviderImpl : BillingBodyProvider {
    override suspend fun getBillingBody(checkoutPaymentMethodUpdate: CheckoutPaymentMethodUpdate): CheckoutBody {
        return when (checkoutPaymentMethodUpdate) {
            is CheckoutPaymentMethodUpdate.CheckoutDigitalWalletSelectBody -> checkoutPaymentMethodUpdate.digitalWalletRequest.asPaymentMethodBody()
            is CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody -> {
                when (checkoutPaymentMethodUpdate.paymentMethodOperationType) {
                    // Unselect builds a RemovePaymentMethod with a null paymentId. All other
                    // operation types fall through to the credit card branch.
                    PaymentMethodOperationType.UNSELECT -> RemovePaymentMethod(paymentId = null)
                    else -> CompositeDraftOrderBody.PaymentMethod.CreditCard(
                        billingAddress = checkoutPaymentMethodUpdate.billingAddress,
                        creditCard = checkoutPaymentMethodUpdate.card
                    )
                }
            }
        }
    }
}

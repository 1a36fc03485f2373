/*
 * Builds the request body for a checkout payment-method change. It maps the update's operation
 * type to the matching PaymentMethodUpdateBody variant and copies only the card and address fields
 * that variant carries.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment

import com.valvirex.velmedex.domain.home.buy.checkout.BillingBodyProvider
import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody
import com.valvirex.velmedex.domain.home.buy.checkout.model.CheckoutPaymentMethodUpdate
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodOperationType
import com.valvirex.velmedex.domain.home.buy.checkout.model.PaymentMethodUpdateBody

class BillingBodyProviderImpl : BillingBodyProvider {
    override suspend fun getBillingBody(
        checkoutPaymentMethodUpdate: CheckoutPaymentMethodUpdate
    ): CheckoutBody {
        // A null argument or any other CheckoutPaymentMethodUpdate subtype throws
        // ClassCastException here, so callers must pass the body variant.
        checkoutPaymentMethodUpdate as CheckoutPaymentMethodUpdate.CheckoutPaymentMethodUpdateBody

        return when (checkoutPaymentMethodUpdate.paymentMethodOperationType) {
            PaymentMethodOperationType.ADD -> PaymentMethodUpdateBody.AddPayment(
                checkoutCard = checkoutPaymentMethodUpdate.card,
                checkoutAddress = checkoutPaymentMethodUpdate.billingAddress
            )
            // SELECT sends only the card token, while ADD sends the whole card and address. EDIT
            // adds expiration date, default flag and billing address to the token.
            PaymentMethodOperationType.SELECT -> PaymentMethodUpdateBody.SelectPayment(
                cardToken = checkoutPaymentMethodUpdate.card.cardToken
            )
            PaymentMethodOperationType.UNSELECT -> PaymentMethodUpdateBody.UnselectPayment
            PaymentMethodOperationType.EDIT -> PaymentMethodUpdateBody.EditPayment(
                cardToken = checkoutPaymentMethodUpdate.card.cardToken,
                expirationDate = checkoutPaymentMethodUpdate.card.expirationDate!!,
                isDefault = checkoutPaymentMethodUpdate.card.default,
                checkoutAddress = checkoutPaymentMethodUpdate.billingAddress
            )
        }
    }
}

/*
 * Models each payment method change as a CheckoutBody variant, so any of them can be passed
 * wherever a CheckoutBody is accepted.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.model

import com.valvirex.velmedex.domain.home.buy.checkout.composite.CheckoutBody

interface PaymentMethodUpdateBody : CheckoutBody {
    data class SelectPayment(
        val cardToken : String,
    ) : PaymentMethodUpdateBody
    data class AddPayment(
        val checkoutCard : CheckoutCard,
        val checkoutAddress: CheckoutAddress,
    ) : PaymentMethodUpdateBody
    data class EditPayment(
        val cardToken: String,
        val expirationDate: String,
        val isDefault: Boolean,
        val checkoutAddress: CheckoutAddress,
    ) : PaymentMethodUpdateBody
    /**
     * This is a singleton because unselecting needs no card, token or address data.
     */
    data object UnselectPayment : PaymentMethodUpdateBody
}

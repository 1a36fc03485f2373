/*
 * Checkout body that removes a payment method, identified by an optional paymentId.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.composite

data class RemovePaymentMethod(val paymentId: String?) : CheckoutBody

/*
 * Sets or clears a locally held selected payment method id, and reports whether it marks Afterpay,
 * Klarna or PayPal.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

interface LocalSelectedPaymentMethodIdUseCase {

    fun setLocalSelectedPaymentMethodId(id: String)

    fun clearLocalSelectedPaymentMethodId()

    fun isAfterpayLocallySelected(): Boolean

    fun isKlarnaLocallySelected(): Boolean

    fun isPayPalLocallySelected(): Boolean
}

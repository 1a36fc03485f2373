/*
 * Keeps one nullable selected payment method id that callers can read, set or clear.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list.preferences

interface PaymentMethodSelectorSelectedIdPreferences {
    fun setSelectedPaymentMethodId(id: String)
    fun getSelectedPaymentMethodId(): String?
    fun clearSelectedPaymentMethodId()
}

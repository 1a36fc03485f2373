/*
 * Copies the card id of the first payment method flagged as selected into the local selection
 * store. Nothing is stored when the list is null, when none is selected, or when the card id is
 * null or blank.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list

import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod

class UpdateSelectedPaymentMethodUseCase(
    private val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCase
) {

    fun updateWithPaymentMethods(paymentMethods: List<PaymentMethod>?) {
        getSelectedPaymentMethod(paymentMethods)?.let {
            val id = it.card?.id
            if (id != null && id.isNotBlank()) {
                localSelectedPaymentMethodIdUseCase.setLocalSelectedPaymentMethodId(id)
            }
        }
    }

    fun getSelectedPaymentMethod(paymentMethods: List<PaymentMethod>?): PaymentMethod? {
        return paymentMethods?.firstOrNull { it.selected }
    }
}

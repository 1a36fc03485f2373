/*
 * Models each kind of row a payment-method picker can show as one sealed type, so a `when` over it
 * must cover every case; card and vendor rows each carry their own local selection flag.
 */
package com.valvirex.velmedex.domain.home.buy.checkout.payment.list.model

import com.valvirex.velmedex.domain.home.buy.checkout.PaymentMethod

sealed class PaymentMethodSelectorDataModel {
    data class CardPaymentMethodSelectorDataModel(
        val paymentMethod: PaymentMethod,
        val isLocallySelected: Boolean
    ) : PaymentMethodSelectorDataModel()

    data class VendorPaymentMethodSelectorDataModel(
        val id: String,
        val isLocallySelected: Boolean
    ) : PaymentMethodSelectorDataModel()

    data class ExpandCollapseSelectorDataModel(
        val isExpanded: Boolean,
        val cardsCount: Int
    ) : PaymentMethodSelectorDataModel()

    data object AddCardDataModel : PaymentMethodSelectorDataModel()
}

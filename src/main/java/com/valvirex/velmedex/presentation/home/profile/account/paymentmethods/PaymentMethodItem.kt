/*
 * Defines the kinds of rows in the payment-methods list: a saved card wrapping its UI model, an
 * add-new-card row carrying its label, and a Barclays row holding a nested list.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.PaymentMethodUiModel

sealed class PaymentMethodItem {

    data class PaymentCard (
        val paymentMethodUiModel: PaymentMethodUiModel
    ) : PaymentMethodItem()

    data class AddNewCard (
        val textAddNewCard: String
    ) : PaymentMethodItem()

    /**
     * The list may be null, so consumers must handle a missing Barclays list as well as an empty
     * one.
     */
    data class BarclaysCard (
        val listBarclays: List<BarclaysCardItem>?
    ) : PaymentMethodItem()
}

/*
 * Describes one selectable bank account option for a payment.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.options

import androidx.annotation.Keep

@Keep
data class PaymentOptionsItemsModel(
    val bankAccountId: String,
    val nameMethod: String,
    private val accountNumber: String,
    var isSelected: Boolean = false,
){
    /**
     * Shows four bullets and then the last four characters, so "123" becomes "••••123".
     */
    val lastFourFromAccountNumber
        get() = "••••${accountNumber.takeLast(4)}"
}

/*
 * Carries card balances, the minimum due amount and an optional payment due date.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import androidx.annotation.Keep

@Keep
data class MakePaymentItem(
    val currentBalance: Double,
    val statementBalance: Double,
    val minimumDueAmount: Double,
    val paymentDueDate: String?
)

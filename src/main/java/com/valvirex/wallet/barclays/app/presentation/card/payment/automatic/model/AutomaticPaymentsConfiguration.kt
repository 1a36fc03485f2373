/*
 * Holds the allowed ranges for days before due date and custom amount, plus the payment options.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class AutomaticPaymentsConfiguration(
    val daysBeforeDueDate: CustomRange,
    val customAmount: CustomRange,
    val paymentOptions: List<PaymentOptions>
)

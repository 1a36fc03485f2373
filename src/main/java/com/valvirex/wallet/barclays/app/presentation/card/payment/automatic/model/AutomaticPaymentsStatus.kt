/*
 * Represents an existing automatic payment subscription; only amount may be null, while the days,
 * option type and account are always set.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class AutomaticPaymentsStatus(
    val subscriptionId: Int,
    val amount: Double?,
    val daysBeforeDueDateToProcess: Int,
    val repeatPayOptionType: PaymentOptions,
    val bankAccountId: String
)

/*
 * Describes one automatic payment subscription and nests its bank account; only amount and
 * lastModifiedDate are nullable, and dayOfMonth stays a String.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class PaymentSubscriptionDataResponse(
    val amount: Double?,
    val daysBeforeDueDateToProcess: Int,
    val repeatPayOptionType: String,
    val dayOfMonth: String,
    val enrolledDate: String,
    val lastModifiedDate: String?,
    val bankAccount: PaymentSubscriptionBankAccountResponse,
    val subscriptionId: Int
)

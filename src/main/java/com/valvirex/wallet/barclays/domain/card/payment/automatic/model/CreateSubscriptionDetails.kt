/*
 * Describes a subscription to create: amount, lead days before the due date, funding account,
 * repeat choice, authorization text and string timestamps.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class CreateSubscriptionDetails(
    val amount: Double,
    val daysBeforeDueDateToProcess: Int,
    val bankAccountId: String,
    val repeatPayOptionType: String,
    val sessionLoginTime: String,
    val authorizationText: String,
    val actionSubmittedTime: String
)

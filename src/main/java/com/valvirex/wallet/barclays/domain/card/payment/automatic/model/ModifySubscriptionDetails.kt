/*
 * Lists modification inputs: a Double amount, unlike the nullable String amounts in responses,
 * plus a day offset and text timestamps.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class ModifySubscriptionDetails(
    val amount: Double,
    val daysBeforeDueDateToProcess: Int,
    val bankAccountId: String,
    val repeatPayOptionType: String,
    val authorizationText: String,
    val sessionLoginTime: String,
    val actionSubmittedTime: String,
)

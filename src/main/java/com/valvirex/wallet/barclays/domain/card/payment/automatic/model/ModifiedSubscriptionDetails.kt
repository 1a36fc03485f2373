/*
 * Holds a modified subscription's details, where only amount, reference number and payment date
 * may be null.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class ModifiedSubscriptionDetails(
    val subscriptionId: Int,
    val enrolledDate: String,
    val amount: String?,
    val referenceNumber: String?,
    val paymentDate: String?,
    val firstPaymentDate: String
)

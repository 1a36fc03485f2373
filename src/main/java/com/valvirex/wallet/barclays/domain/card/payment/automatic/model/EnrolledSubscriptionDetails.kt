/*
 * Holds an enrolled subscription's details, where amount, payment date and reference number are
 * nullable.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class EnrolledSubscriptionDetails(
    val amount: String?,
    val enrolledDate: String,
    val firstPaymentDate: String,
    val paymentDate: String?,
    val referenceNumber: String?,
    val subscriptionID: Int
)

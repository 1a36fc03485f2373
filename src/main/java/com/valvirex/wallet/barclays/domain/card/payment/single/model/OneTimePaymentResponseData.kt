/*
 * Payload pairing a required status string with optional scheduled-payment details.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep

@Keep
data class OneTimePaymentResponseData(
    val status: String,
    val scheduledPaymentDetails: ScheduledPaymentDetails?
)

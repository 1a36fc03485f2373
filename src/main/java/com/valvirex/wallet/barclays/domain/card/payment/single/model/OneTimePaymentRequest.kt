/*
 * Wraps OneTimePaymentRequestData in a single data field, forming the request body.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep

@Keep
data class OneTimePaymentRequest(
    val data: OneTimePaymentRequestData
)

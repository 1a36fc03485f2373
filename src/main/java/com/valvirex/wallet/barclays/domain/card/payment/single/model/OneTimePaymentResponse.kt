/*
 * Reply to a one-time payment; its payload, code, message and meta may each be null.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep

@Keep
data class OneTimePaymentResponse(
    val data: OneTimePaymentResponseData?,
    val code: Int?,
    val message: String?,
    val meta: Meta?,
)

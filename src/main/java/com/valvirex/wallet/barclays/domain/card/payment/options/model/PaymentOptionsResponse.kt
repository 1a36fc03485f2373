/*
 * Wraps a PaymentOptionsDataResponse as its only field, named data.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class PaymentOptionsResponse(
    val data: PaymentOptionsDataResponse
)

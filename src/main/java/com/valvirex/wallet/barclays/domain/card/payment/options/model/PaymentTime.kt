/*
 * Holds month, day, year and hour as separate, unparsed strings.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class PaymentTime(
    val month: String,
    val day: String,
    val year: String,
    val hour: String
)

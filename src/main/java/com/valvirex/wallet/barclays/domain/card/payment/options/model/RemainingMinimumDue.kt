/*
 * Same shape as MinimumDue: a Double amount plus currency code.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class RemainingMinimumDue(
    val amount: Double,
    val currencyCode: String
)

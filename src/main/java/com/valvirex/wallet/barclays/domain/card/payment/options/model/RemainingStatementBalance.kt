/*
 * Holds a remaining balance as a Double amount and currency code.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class RemainingStatementBalance(
    val amount: Double,
    val currencyCode: String
)

/*
 * Holds a statement balance as a Double amount paired with a currency code string.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class StatementBalance(
    val amount: Double,
    val currencyCode: String
)

/*
 * Holds the current balance as a Double amount plus currency code.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class CurrentBalance(
    val amount: Double,
    val currencyCode: String
)

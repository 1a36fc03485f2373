/*
 * Holds the credit limit as a Double amount plus currency code.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class CreditLimit(
    val amount: Double,
    val currencyCode: String
)

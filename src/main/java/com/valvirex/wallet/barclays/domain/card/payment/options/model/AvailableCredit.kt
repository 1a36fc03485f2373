/*
 * Holds available credit as a Double amount with its currency code.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class AvailableCredit(
    val amount: Double,
    val currencyCode: String
)

/*
 * Pairs a Float money amount with its currency code string.
 */
package com.valvirex.wallet.barclays.domain.card.model

import androidx.annotation.Keep

@Keep
data class AmountDto(
    val amount: Float,
    val currencyCode: String
)

/*
 * Holds a money amount as a Double with its currency code.
 */
package com.valvirex.wallet.barclays.data.card.summary.model

import androidx.annotation.Keep

@Keep
data class Balance(
    val currencyCode: String,
    val value: Double
)

/*
 * Holds a payment amount as text, paired with its currency code.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep

@Keep
data class MakePaymentBodyRequestAmount(
    val amount: String,
    val currencyCode: String
)

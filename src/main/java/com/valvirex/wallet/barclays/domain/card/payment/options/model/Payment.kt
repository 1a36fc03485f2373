/*
 * Describes one payment with a PaymentTime; isPending defaults to false when omitted.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class Payment(
    val concept: String,
    val location: String,
    val time: PaymentTime,
    val price: String,
    val isPending: Boolean = false
)

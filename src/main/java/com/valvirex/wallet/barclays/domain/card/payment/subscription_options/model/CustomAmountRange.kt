/*
 * Integer minimum and maximum bounds for a custom amount, both required.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model

import androidx.annotation.Keep

@Keep
data class CustomAmountRange(
    val maximum: Int,
    val minimum: Int
)

/*
 * Integer minimum and maximum for the days before the due date.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model

import androidx.annotation.Keep

@Keep
data class DaysBeforeDueDateRange(
    val maximum: Int,
    val minimum: Int
)

/*
 * Holds from and to dates as plain, unchecked strings.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class CustomDateRange(
    val fromDate: String,
    val toDate: String
)

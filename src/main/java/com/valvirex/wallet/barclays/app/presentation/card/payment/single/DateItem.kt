/*
 * Pairs a formatted date string with its timestamp value.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.single

import androidx.annotation.Keep

@Keep
data class DateItem(
    val dateFormat: String,
    val timestamp: Long
)

/*
 * Groups payment dates as plain strings with a CustomDateRange.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class DateOptions(
    val customDateRange: CustomDateRange,
    val dueDate: String,
    val effectiveDate: String,
    val nextStatementCloseDate: String,
    val payNowDate: String,
    val statementCloseDate: String
)

/*
 * Date choices: a days-before-due-date range plus a due date string.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model

import androidx.annotation.Keep

@Keep
data class DateOptions(
    val daysBeforeDueDateRange: DaysBeforeDueDateRange,
    val dueDate: String
)

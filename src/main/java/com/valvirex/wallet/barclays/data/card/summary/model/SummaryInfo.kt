/*
 * Describes one card account with three Balance amounts; both date fields are nullable strings, so
 * either may be absent.
 */
package com.valvirex.wallet.barclays.data.card.summary.model

import androidx.annotation.Keep

@Keep
data class SummaryInfo(
    val accountId: String,
    val availableCredit: Balance,
    val cardArtCode: String,
    val cardDescription: String,
    val cardLast4: String,
    val currentBalance: Balance,
    val lastPaymentReceivedDate: String?,
    val paymentDueDate: String?,
    val statementBalance: Balance
)

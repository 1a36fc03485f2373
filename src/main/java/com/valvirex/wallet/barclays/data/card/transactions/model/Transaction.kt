/*
 * Describes one posted transaction; every field is nullable, so callers must handle missing
 * posting time, date, merchant details or amount.
 */
package com.valvirex.wallet.barclays.data.card.transactions.model

import androidx.annotation.Keep
import com.valvirex.wallet.barclays.domain.card.model.AmountDto

@Keep
data class Transaction(
    val postingTime: String?,
    val postingDate: String?,
    val merchantName: String?,
    val merchantCity: String?,
    val transactionAmount: AmountDto?
)

/*
 * Pairs one list of history entries with the paging totals that describe it.
 */
package com.valvirex.wallet.barclays.domain.card.payment.history.model

import androidx.annotation.Keep

@Keep
data class PaymentHistoryResponse(
    val data: List<HistoryResponseData>,
    val meta: Meta
)

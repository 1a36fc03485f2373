/*
 * Wraps the list of per-card summaries carried inside a response.
 */
package com.valvirex.wallet.barclays.data.card.summary.model

import androidx.annotation.Keep

@Keep
data class CardSummaryData(
    val summaryInfo: List<SummaryInfo>
)

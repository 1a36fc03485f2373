/*
 * Top-level card summary payload whose single data field holds the summary list.
 */
package com.valvirex.wallet.barclays.data.card.summary.model

import androidx.annotation.Keep

@Keep
data class CardSummaryResponse(
    val data: CardSummaryData
)

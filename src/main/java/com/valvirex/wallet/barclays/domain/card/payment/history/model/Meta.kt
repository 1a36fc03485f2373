/*
 * Carries the paging totals for a history response: pages and elements overall.
 */
package com.valvirex.wallet.barclays.domain.card.payment.history.model

import androidx.annotation.Keep

@Keep
data class Meta(
    val totalPages: Int,
    val totalElements: Int
)

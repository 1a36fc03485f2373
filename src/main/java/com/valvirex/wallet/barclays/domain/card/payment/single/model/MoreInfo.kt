/*
 * Describes one extra-information entry; code, detail, id and title may each be null.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep

@Keep
data class MoreInfo(
    val code: String?,
    val detail: String?,
    val id: String?,
    val title: String?
)

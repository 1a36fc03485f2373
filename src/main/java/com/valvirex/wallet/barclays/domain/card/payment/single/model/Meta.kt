/*
 * Wraps an optional list of MoreInfo entries; the list itself may be null.
 */
package com.valvirex.wallet.barclays.domain.card.payment.single.model

import androidx.annotation.Keep

@Keep
data class Meta(
    val moreInfo: List<MoreInfo>?
)

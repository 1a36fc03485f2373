/*
 * Pairs an id with its type string; SsoBody holds one as its identifier.
 */
package com.valvirex.wallet.barclays.domain.card.payment.options.model

import androidx.annotation.Keep

@Keep
data class SsoIdentifier(
    val id: String,
    val type: String
)

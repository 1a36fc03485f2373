/*
 * Holds one reference id string; Keep stops shrinking from removing or renaming it.
 */
package com.valvirex.wallet.barclays.domain.card.loyalty.model

import androidx.annotation.Keep

@Keep
data class AddCardDataRequest(
    val refId:String
)

/*
 * Nests a non-null CreateSubscriptionDataResponse under its single data property.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class CreateSubscriptionResponse(
    val data: CreateSubscriptionDataResponse
)

/*
 * Wraps a CreateSubscriptionDetails value under a single data property.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class CreateSubscriptionRequest(
    val data: CreateSubscriptionDetails
)

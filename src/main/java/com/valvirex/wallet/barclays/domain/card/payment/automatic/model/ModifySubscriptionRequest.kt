/*
 * Wraps the modify data request under a single data field.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class ModifySubscriptionRequest(
    val data: ModifySubscriptionDataRequest
)

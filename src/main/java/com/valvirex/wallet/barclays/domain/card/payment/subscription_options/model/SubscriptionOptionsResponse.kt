/*
 * Wraps the subscription options payload in a single data field.
 */
package com.valvirex.wallet.barclays.domain.card.payment.subscription_options.model

import androidx.annotation.Keep

@Keep
data class SubscriptionOptionsResponse(
    val data: SubscriptionOptionsDataResponse
)

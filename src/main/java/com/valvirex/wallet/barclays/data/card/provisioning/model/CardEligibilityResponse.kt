/*
 * Wraps the eligibility result in a single data field, and @Keep protects it from shrinking.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class CardEligibilityResponse(
    val data: CardEligibilityDataResponse
)

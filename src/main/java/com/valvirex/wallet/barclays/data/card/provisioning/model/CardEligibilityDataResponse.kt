/*
 * Holds a card's eligibility result: advice, an optional reason and an eligibilityToken. @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class CardEligibilityDataResponse(
    val advice: String,
    val reason: String?,
    val eligibilityToken: String
)

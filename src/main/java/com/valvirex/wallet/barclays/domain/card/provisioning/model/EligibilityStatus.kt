/*
 * Carries an eligibility result: advice and token are required, reason may be null.
 */
package com.valvirex.wallet.barclays.domain.card.provisioning.model

import androidx.annotation.Keep

@Keep
data class EligibilityStatus(
    val advice: String,
    val eligibilityToken: String,
    val reason: String?
)

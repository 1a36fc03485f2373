/*
 * Carries a modify result's status, plus nullable subscription details and risk assessment
 * details.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class ModifySubscriptionDataResponse(
    val status: String,
    val subscriptionDetails: ModifiedSubscriptionDetails?,
    val riskAssessmentDetails: RiskAssessmentDetails?
)

/*
 * Carries a status string with subscription and risk details, each possibly null.
 */
package com.valvirex.wallet.barclays.domain.card.payment.automatic.model

import androidx.annotation.Keep

@Keep
data class CreateSubscriptionDataResponse(
    val status: String,
    val subscriptionDetails: EnrolledSubscriptionDetails?,
    val riskAssessmentDetails: RiskAssessmentDetails?
)

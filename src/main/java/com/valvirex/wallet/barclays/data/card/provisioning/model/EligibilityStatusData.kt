/*
 * Eligibility check payload; only provisionType, customValidationData and walletId lack defaults.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

/**
 * enrollmentIndicator defaults to the NEW string from EnrollmentIndicator.NewEnrollment.
 */
@Keep
data class EligibilityStatusData(
    val enrollmentIndicator: String = EnrollmentIndicator.NewEnrollment.type,
    val provisionType: String,
    val sourceChannel: String = "GAP-Mobile",
    val customValidationData: ValidationData,
    val walletId: String
)

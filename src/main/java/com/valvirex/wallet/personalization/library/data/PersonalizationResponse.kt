/*
 * Nullable shape of a personalization response. PersonalizationMapper turns it into an entity and
 * substitutes defaults for missing values.
 */
package com.valvirex.wallet.personalization.library.data

data class PersonalizationResponse(
    val divisionPreference: String?,
    val categoryPreference: String?,
    val customerAccount: CustomerAccount?,
    val customerAttributes: CustomerAttributes?,
    val cardStatus: String?
)

/**
 * The reward value and the cardholder flag default to 0.0 and false when omitted, yet they may
 * still be null.
 */
data class CustomerAttributes(
    val tier: String?,
    val totalRewardValue: Double? = ZERO_DOUBLE,
    val cardHolder: Boolean? = false
)

private const val ZERO_DOUBLE = 0.0

/*
 * Holds a quarterly bonus window; all three fields are nullable, so missing values stay null.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class MultiTenderLoyaltyQuarterlyBonus(
    val startDate: String?,
    val endDate: String?,
    val isShopped: Boolean?
)

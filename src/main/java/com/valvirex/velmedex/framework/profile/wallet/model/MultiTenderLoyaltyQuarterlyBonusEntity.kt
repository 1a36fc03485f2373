/*
 * Holds a quarterly bonus period and shopped flag; all three are nullable, with no defaults.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

data class MultiTenderLoyaltyQuarterlyBonusEntity(
    val startDate: String?,
    val endDate: String?,
    val isShopped: Boolean?
)

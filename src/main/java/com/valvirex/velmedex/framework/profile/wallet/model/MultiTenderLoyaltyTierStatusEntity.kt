/*
 * Holds a tier name and an active points amount; both are nullable and default to null.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

data class MultiTenderLoyaltyTierStatusEntity(
    val tier: String? = null,
    val activePointsAmount: Double? = null
)

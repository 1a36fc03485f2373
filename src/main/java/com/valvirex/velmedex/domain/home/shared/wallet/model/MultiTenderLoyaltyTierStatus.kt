/*
 * Pairs a tier name with an active points amount, and either value may be null.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class MultiTenderLoyaltyTierStatus(
    val tier: String?,
    val activePointsAmount: Double?
)

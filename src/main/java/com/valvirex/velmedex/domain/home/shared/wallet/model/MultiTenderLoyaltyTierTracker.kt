/*
 * Holds tier progress figures as immutable data; every field except currentSpend and higherTier
 * may be null, so readers must handle absent values.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class MultiTenderLoyaltyTierTracker(
    val tier: String?,
    val currentSpend: Int,
    val goalPoints: Int?,
    val goalPointsToHigherTier: Int?,
    val goalSpend: Int?,
    val goalSpendToHigherTier: Int?,
    val higherTier: String,
    val ytdBasePoints: Int?,
    val currentTierExpireDate: String?,
    val currentPoints: Int?,
    val isCardHolder: Boolean?
)

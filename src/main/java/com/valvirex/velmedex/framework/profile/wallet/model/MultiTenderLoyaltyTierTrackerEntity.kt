/*
 * Holds a loyalty tier snapshot with current and higher tier, spend and points, goals and
 * card-holder flag; only currentSpend, higherTier and isCardHolder are non-nullable.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

data class MultiTenderLoyaltyTierTrackerEntity(
    val currentTier: String?,
    val currentSpend: Int,
    val goalPoints: Int?,
    val goalPointsToHigherTier: Int?,
    val goalSpend: Int?,
    val goalSpendToHigherTier: Int?,
    val higherTier: String,
    val ytdBasePoints: Int?,
    val currentTierExpireDate: String?,
    val currentPoints: Int?,
    val isCardHolder: Boolean
)

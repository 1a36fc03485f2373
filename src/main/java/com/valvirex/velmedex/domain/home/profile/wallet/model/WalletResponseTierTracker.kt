/*
 * Holds tier progress values; only currentSpend, higherTier and isCardHolder are non-null, so
 * readers must handle null for the rest.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseTierTracker(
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
    val isCardHolder: Boolean
)

/*
 * Holds a set of point figures as seventeen immutable Int values and one Boolean flag, with no
 * logic of its own; equality, hashing, toString and copy all come from the data class and cover
 * every property.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

/**
 * No property is nullable or has a default, so every value must be given when one is built, and
 * nothing here checks ranges or how the totals relate.
 */
data class WalletResponseCardPoints(
    val adjustments: Int,
    val basePointsEarnedInGapBrands: Int,
    val basePointsEarnedOutsideGapBrands: Int,
    val bonusPointsEarnedInGapBrands: Int,
    val bonusPointsEarnedOutsideGapBrands: Int,
    val currentPointsBalance: Int,
    val customerCapture: Int,
    val maxRewardAchieved: Boolean,
    val pointsFromReturnedItems: Int,
    val pointsRemainingUntilTierStatus: Int,
    val pointsRolledOverSinceLastStatement: Int,
    val pointsToBeConvertedToRewards: Int,
    val pointsUntilNextReward: Int,
    val quarterlyBonusPoints: Int,
    val remainingPointsBalance: Int,
    val rewardsToBeConvertedFromPoints: Int,
    val totalPointsEarnedTowardsTierStatus: Int,
    val totalProgressTowardsTierStatus: Int
)

/*
 * Carries a card's points figures as plain integers plus one flag, with no logic of its own;
 * CardWallet.points holds one of these or null.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

/**
 * The data class bases equality and copy on all eighteen fields; the values are stored as given,
 * with no checks on sign or on how they add up.
 */
data class CardWalletPoints(
    val pointsRolledOverSinceLastStatement: Int,
    val basePointsEarnedInGapBrands: Int,
    val bonusPointsEarnedInGapBrands: Int,
    val basePointsEarnedOutsideGapBrands: Int,
    val bonusPointsEarnedOutsideGapBrands: Int,
    val quarterlyBonusPoints: Int,
    val adjustments: Int,
    val customerCapture: Int,
    val pointsFromReturnedItems: Int,
    val pointsToBeConvertedToRewards: Int,
    val rewardsToBeConvertedFromPoints: Int,
    val remainingPointsBalance: Int,
    val pointsUntilNextReward: Int,
    val totalPointsEarnedTowardsTierStatus: Int,
    val totalProgressTowardsTierStatus: Int,
    val pointsRemainingUntilTierStatus: Int,
    val currentPointsBalance: Int,
    val maxRewardAchieved: Boolean
)

/*
 * Models a card's points breakdown as integer counts plus one flag, and every field defaults to
 * zero or false.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

/**
 * No value is checked here, so counts may be negative or disagree with each other; as a data
 * class, equal fields compare equal and copy() changes single fields.
 */
data class CardWalletPointsEntity(
    val pointsRolledOverSinceLastStatement: Int = 0,
    val basePointsEarnedInGapBrands: Int = 0,
    val bonusPointsEarnedInGapBrands: Int = 0,
    val basePointsEarnedOutsideGapBrands: Int = 0,
    val bonusPointsEarnedOutsideGapBrands: Int = 0,
    val quarterlyBonusPoints: Int = 0,
    val adjustments: Int = 0,
    val customerCapture: Int = 0,
    val pointsFromReturnedItems: Int = 0,
    val pointsToBeConvertedToRewards: Int = 0,
    val rewardsToBeConvertedFromPoints: Int = 0,
    val remainingPointsBalance: Int = 0,
    val pointsUntilNextReward: Int = 0,
    val totalPointsEarnedTowardsTierStatus: Int = 0,
    val totalProgressTowardsTierStatus: Int = 0,
    val pointsRemainingUntilTierStatus: Int = 0,
    val currentPointsBalance: Int = 0,
    val maxRewardAchieved: Boolean = false
)

/*
 * Holds loyalty point counts as integers; every field defaults to zero, so a no-argument instance
 * is all zeros.
 */
package com.valvirex.velmedex.framework.profile.wallet.model

data class MultiTenderLoyaltyPointsEntity(
    val activePoints: Int = 0,
    val pendingPoints: Int = 0,
    val totalPoints: Int = 0,
    val rewardsToBeConvertedFromPoints: Int = 0,
    val pointsUntilNextReward: Int = 0,
    val incrementalValue: Int = 0
)

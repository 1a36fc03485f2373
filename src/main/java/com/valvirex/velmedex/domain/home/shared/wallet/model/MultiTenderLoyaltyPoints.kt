/*
 * Carries point counts as plain Ints; no check here ties totalPoints to activePoints plus
 * pendingPoints.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

data class MultiTenderLoyaltyPoints(
    val activePoints: Int,
    val pendingPoints: Int,
    val totalPoints: Int,
    val rewardsToBeConvertedFromPoints: Int,
    val pointsUntilNextReward: Int,
    val incrementalValue: Int
)

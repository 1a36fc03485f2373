/*
 * Bundles a member's point balances and reward-conversion counts as plain integers with data-class
 * value equality.
 */
package com.valvirex.velmedex.domain.home.profile.wallet.model

data class WalletResponseMtlPoints(
    val activePoints: Int,
    val pendingPoints: Int,
    val pointsUntilNextReward: Int,
    val rewardsToBeConvertedFromPoints: Int,
    val totalPoints: Int,
    val pointsIncrementalValue: Int)

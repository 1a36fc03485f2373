/*
 * Holds the private screen name the earn-and-redeem fragment uses.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

private const val REWARDS_SCREEN = "Rewards"

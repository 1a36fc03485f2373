/*
 * Works as a one-argument callback that passes each reward points state it receives, unchanged, to
 * the fragment's notifyRewardsState.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import com.valvirex.velmedex.presentation.home.shared.rewards.model.RewardPointsState

internal class RewardsStateHandler(private val fragment: MelteNexFragment) : Function1<RewardPointsState, Unit> {
    override fun invoke(rewardPointsState: RewardPointsState) {
        notifyRewardsState(rewardPointsState)
    }

    fun notifyRewardsState(it: RewardPointsState) {
        fragment.notifyRewardsState(it)
    }
}

/*
 * Models the rewards points header's three states as a sealed hierarchy: points only, points plus
 * current rewards, or one error object.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

sealed class TrackPointsHeader {

    data class WithoutRewards(
        val currentPoints: String,
        val excludePoints: String?
    ) : TrackPointsHeader()

    data class WithRewards(
        val currentPoints: String,
        val excludePoints: String?,
        val currentRewards: String?
    ) : TrackPointsHeader()

    data object Error : TrackPointsHeader()
}

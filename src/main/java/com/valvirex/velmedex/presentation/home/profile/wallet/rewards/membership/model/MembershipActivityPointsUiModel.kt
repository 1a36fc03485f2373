/*
 * A points header with an optional order list, plus an empty-state flag that defaults to false.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

data class MembershipActivityPointsUiModel(
    val trackPointsHeader: TrackPointsHeader,
    val trackPointsOrderList: List<TrackPointsOrderItem>?,
    val noRecentActivityOrPoints: Boolean = false
)

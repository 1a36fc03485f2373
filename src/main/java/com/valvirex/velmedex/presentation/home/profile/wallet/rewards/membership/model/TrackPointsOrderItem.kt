/*
 * Holds one points history row as display strings; only date and points are required.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.model

data class TrackPointsOrderItem(
    val date: String,
    val points: String,
    val orderConcept: String?,
    val orderNumber: String?,
    val pointsStatus: String?
)

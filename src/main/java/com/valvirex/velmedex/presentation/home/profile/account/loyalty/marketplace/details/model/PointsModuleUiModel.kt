/*
 * Holds the title and value strings for a reward's points section, each defaulting to an empty
 * string.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

data class PointsModuleUiModel(
    val redeemTitle: String = "",
    val rewardPointsValue: String = "",
    val availablePointsTitle: String = "",
    val availablePointsValue: String = "",
)

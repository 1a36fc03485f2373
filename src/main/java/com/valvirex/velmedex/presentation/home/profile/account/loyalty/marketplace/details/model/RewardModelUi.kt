/*
 * Groups the display data for one marketplace reward; every property has a default, so
 * RewardModelUi() builds an empty model whose nullable sections stay null until filled.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

import com.valvirex.profile.loyalty.domain.model.MarketplaceReward

data class RewardModelUi(
    val rewardProgramCode: String = "",
    val rewardName: String = "",
    val pointsModuleUiModel: PointsModuleUiModel? = null,
    val rewardBody: RewardBodyUi? = null,
    val rewardFooter: RewardsFooterUiModel? = null,
    val reward: MarketplaceReward? = null,
    val loyaltyMemberId: String = "",
    val snackbarMessage: String? = null,
)

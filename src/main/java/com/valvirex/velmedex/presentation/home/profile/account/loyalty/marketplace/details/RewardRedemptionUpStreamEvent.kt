/*
 * Defines the closed set of actions a reward redemption screen can report, each carrying only the
 * data needed to handle it. Because the parent is sealed, a when over these events can cover every
 * case without an else branch.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.profile.loyalty.domain.model.MarketplaceReward

sealed class RewardRedemptionUpStreamEvent {
    data class OnScreenRefreshed(val itemId: String?) : RewardRedemptionUpStreamEvent()

    data class OnRedeemButtonClicked(val rewardType: String?) : RewardRedemptionUpStreamEvent()

    data class OnConfirmRedeemButtonClicked(val model: RewardModelUi?) :
        RewardRedemptionUpStreamEvent()

    /**
     * Carries no data, so a single shared instance serves every dismissal.
     */
    data object OnDismissBottomSheet : RewardRedemptionUpStreamEvent()

    data class OnContinueButtonClicked(val reward: MarketplaceReward, val isModal: Boolean) :
        RewardRedemptionUpStreamEvent()

    data class OnOfficialRulesClicked(val url: String) : RewardRedemptionUpStreamEvent()
}

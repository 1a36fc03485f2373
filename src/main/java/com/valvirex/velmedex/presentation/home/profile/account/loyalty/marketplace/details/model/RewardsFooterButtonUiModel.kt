/*
 * Describes a footer button: its label, an optional upstream event for its action, whether it is
 * enabled, and a CriticalButtonState that starts at Init.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.RewardRedemptionUpStreamEvent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState

data class RewardsFooterButtonUiModel(
    val text: String,
    val actionEvent: RewardRedemptionUpStreamEvent? = null,
    val enabled: Boolean = true,
    val criticalButtonState: CriticalButtonState = CriticalButtonState.Init,
)

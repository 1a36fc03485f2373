/*
 * Models the two redemption bottom sheets as a sealed hierarchy, so a `when` over it covers both,
 * and the shared title, subtitle and button text render without knowing which.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables.CriticalButtonState

sealed class RewardRedemptionBottomSheetContent {
    abstract val title: String
    abstract val subTitle: String
    abstract val ctaButtonText: String

    data class RedeemSuccessBottomSheetData(
        override val title: String,
        override val subTitle: String,
        override val ctaButtonText: String
    ) : RewardRedemptionBottomSheetContent()

    /**
     * Unlike its siblings, buttonState is a var starting at CriticalButtonState.Init, so it can be
     * changed in place without copying.
     */
    data class RedeemConfirmationBottomSheetData(
        override val title: String,
        override val subTitle: String,
        override val ctaButtonText: String,
        var buttonState: CriticalButtonState = CriticalButtonState.Init
    ) : RewardRedemptionBottomSheetContent()
}

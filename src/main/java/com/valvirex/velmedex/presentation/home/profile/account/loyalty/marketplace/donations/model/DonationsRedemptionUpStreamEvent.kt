/*
 * Defines the closed set of events the donation redemption screen sends upward, so a `when` over
 * them can be checked for exhaustiveness.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model

import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi

sealed class DonationsRedemptionUpStreamEvent {
    /**
     * The item id is nullable, so handlers must cope with a refresh that names no item.
     */
    data class OnScreenRefreshed(val itemId: String?) : DonationsRedemptionUpStreamEvent()
    /**
     * Nesting the dropdown events under one sealed subclass lets them be matched as a group.
     */
    sealed class DropdownEvent : DonationsRedemptionUpStreamEvent() {
        data object Toggle : DropdownEvent()
        data class Select(val selectedItem: PointsConversionItem) : DropdownEvent()
    }

    data object OnDonateButtonClicked : DonationsRedemptionUpStreamEvent()
    /**
     * The event carries the model itself, which may be null.
     */
    data class OnConfirmRedeemButtonClicked(val model: RewardModelUi?) :
        DonationsRedemptionUpStreamEvent()
    data object OnDismissBottomSheet : DonationsRedemptionUpStreamEvent()
    data object OnDoneBottomSheetButtonClicked : DonationsRedemptionUpStreamEvent()
}

/*
 * Holds one immutable snapshot of the donation redemption screen: loading and error flags, the
 * reward model, the point balance, the conversion dropdown and the bottom sheet.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.model

import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables.dropdown.DropdownState
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardModelUi
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model.RewardRedemptionBottomSheetContent

/**
 * Every field has a default, so a no-argument instance is a starting state with no error, no
 * model, zero points and the sheet hidden.
 */
data class DonationsRedemptionUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val donationModel: RewardModelUi? = null,
    val availablePoints: Int = 0,
    val dropdownState: DropdownState<PointsConversionItem> = DropdownState(),
    val isBottomSheetVisible: Boolean = false,
    val bottomSheetContent: RewardRedemptionBottomSheetContent? = null,
)

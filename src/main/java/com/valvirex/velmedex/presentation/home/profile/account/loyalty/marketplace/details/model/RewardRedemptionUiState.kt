/*
 * Holds one redemption screen snapshot; the defaults describe an idle screen with no reward,
 * error, sheet or snackbar.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.model

data class RewardRedemptionUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val rewardModel: RewardModelUi? = null,
    val isBottomSheetVisible: Boolean = false,
    val isBottomSheetDismissible: Boolean = true,
    val bottomSheetContent: RewardRedemptionBottomSheetContent? = null,
    val isSnackBarVisible: Boolean = false
)

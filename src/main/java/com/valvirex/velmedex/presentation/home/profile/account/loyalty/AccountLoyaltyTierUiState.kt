/*
 * Describes the tier section as shown with tracker data, loading with a shimmer, or hidden; only
 * ShowSection carries data.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

sealed class AccountLoyaltyTierUiState {
    data class ShowSection(
        val data: AccountLoyaltyTierTrackerUiInfo,
    ) : AccountLoyaltyTierUiState()

    data object ShimmerLoading : AccountLoyaltyTierUiState()

    data object HideSection : AccountLoyaltyTierUiState()
}

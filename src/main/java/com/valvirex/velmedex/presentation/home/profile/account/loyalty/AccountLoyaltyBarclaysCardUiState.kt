/*
 * Models the card section's display as exactly one of three states: a shimmer while loading, a
 * shown section carrying wallet items, or hidden.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel

sealed class AccountLoyaltyBarclaysCardUiState {
    data object ShimmerLoading : AccountLoyaltyBarclaysCardUiState()

    data class ShowSection(
        val items: List<AccountWalletUiModel>
    ) : AccountLoyaltyBarclaysCardUiState()

    data object HideSection : AccountLoyaltyBarclaysCardUiState()
}

/*
 * Describes the recent-purchase section as one of three states: shown with a list of active-order
 * items, loading with a shimmer, or hidden.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem

sealed class AccountLoyaltyRecentPurchaseUiState {
    data class ShowSection(val items: List<AccountRedesignActiveOrdersItem>) :
        AccountLoyaltyRecentPurchaseUiState()

    data object ShimmerLoading : AccountLoyaltyRecentPurchaseUiState()

    data object HideSection : AccountLoyaltyRecentPurchaseUiState()
}

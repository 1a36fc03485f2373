/*
 * Details screen state: whether loading, an optional error message, and the item once loaded.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.model

data class MarketplaceDetailsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val marketPlaceItemUiModel: MarketplaceItemUiModel? = null
)

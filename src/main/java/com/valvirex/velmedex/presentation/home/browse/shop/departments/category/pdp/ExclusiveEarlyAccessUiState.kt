/*
 * Lists the states the exclusive early access section can show: sign-in and card-membership
 * status, one of four loyalty tiers, or Idle.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

/**
 * The class is sealed, so an exhaustive when over these objects must be updated whenever a state
 * is added.
 */
sealed class ExclusiveEarlyAccessUiState {
    data object NotSignedIn : ExclusiveEarlyAccessUiState()
    data object SignedInNotCardMember : ExclusiveEarlyAccessUiState()
    data object SignedInWithCard : ExclusiveEarlyAccessUiState()
    data object SignedInWithNewCard : ExclusiveEarlyAccessUiState()
    data object LoyaltyIcon : ExclusiveEarlyAccessUiState()
    data object LoyaltyCore : ExclusiveEarlyAccessUiState()
    data object LoyaltyEnthusiast : ExclusiveEarlyAccessUiState()
    data object LoyaltyGuest : ExclusiveEarlyAccessUiState()
    data object Idle : ExclusiveEarlyAccessUiState()
}

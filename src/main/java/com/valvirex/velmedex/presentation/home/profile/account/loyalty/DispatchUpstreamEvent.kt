/*
 * Routes every upstream UI event from the account loyalty screen to its handler on the view model.
 * Option taps go to navigation and sign-in taps to sign-in. View-more and loyalty events record
 * analytics where needed and navigate to the membership destination. Recent-purchase and card
 * events are delegated, and a refresh reruns the account status update.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import com.valvirex.velmedex.R

internal suspend fun AccountLoyaltyViewModel.dispatchUpstreamEvent(event: AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent) {
    when (event) {
        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OptionTapped ->
            handleNavigation(event.destination)
        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnSignInTapped -> {
            handleSignIn()
        }
        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnClickViewMore -> {
            trackAccountLandingInteractionAnalytics(
                "View More Tapped",
                "view more"
            )
            handleNavigation(
                AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination(
                    R.id.action_account_loyalty_to_my_membership_dest
                ), true
            )
        }

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.LoyaltyEvents -> {
            // Among loyalty events only OnTierTrackerDetailClick is tracked, but every loyalty
            // event navigates to the same destination.
            if (event == AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.LoyaltyEvents.OnTierTrackerDetailClick){
                trackAccountLandingInteractionAnalytics(
                    "Details Tapped",
                    "details"
                )
            }
            handleNavigation(
                AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigateToDestination(
                    R.id.action_account_loyalty_to_my_membership_dest
                ), true
            )
        }

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners ->
            onEventsRecentPurchase(event)

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.OnScreenRefreshed -> {
            // The update is passed as a lambda, so onPullToRefreshComposeSwiped decides when it
            // runs.
            onPullToRefreshComposeSwiped {
                updateUiStateForAccountStatus()
            }
        }

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.BarclaysCardListeners.OnItemClick -> {
            // Passes the event's own cardId, unlike handleBarclaysItem.
            navigationToBarclaysFlow(event.cardId, event.item)
        }

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.BarclaysCardListeners.OnSignInClick -> {
            getBarclaysSignIn()
        }
    }
}

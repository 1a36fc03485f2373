/*
 * Turns a recent-purchase tap into an optional analytics call and a navigation event on the view
 * model's _onNavigation stream. View-all and track-order taps are tracked first and then emit
 * their destination, with the track URL carried in the event. Banner taps emit purchase-history
 * navigation carrying the order id and type, and send no analytics.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

internal suspend fun AccountLoyaltyViewModel.emitRecentPurchaseNavigation(
    listeners: AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners
) {
    when (listeners) {

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners.OnPurchaseViewAllTapped -> {
            // Tracking runs before the emit, so the tap is recorded ahead of the navigation.
            trackAccountLandingInteractionAnalytics(
                "View All Tapped",
                "view all orders"
            )
            _onNavigation.emit(AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationPurchaseViewAll)
        }

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners.OnTrackOrderClicked -> {
            trackAccountLandingInteractionAnalytics(
                "Track Order Tapped",
                "track"
            )
            _onNavigation.emit(AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationTrackOrder(listeners.trackUrl))
        }

        is AccountLoyaltyViewModel.AccountLoyaltyUpstreamEvent.RecentPurchaseListeners.OnBannerClicked -> {
            _onNavigation.emit(
                AccountLoyaltyViewModel.AccountLoyaltyNavigation.NavigationPurchaseHistory(
                    orderId = listeners.orderId,
                    orderPurchaseType = listeners.orderType
                )
            )
        }
    }
}

package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Navigation function
 */
internal class NavigationFunction(
    private val receiver: MyOrderDetailsFragment
) : (MyOrderDetailsViewModel.OrderDetailsNavigation) -> Unit {
    /**
     * Delegates every navigation event to the fragment; no filtering happens here.
     */
    override fun invoke(event: MyOrderDetailsViewModel.OrderDetailsNavigation) {
        receiver.handleNavigation(event)
    }
}

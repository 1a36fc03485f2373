/*
 * Hands each navigation event to the fragment's handleNavigation, so event sources can take the
 * fragment as a plain function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

/**
 * Navigation function
 */
internal class NavigationFunction(
    private val receiver: MyOrderDetailsFragment
) : (MyOrderDetailsViewModel.NavigationEvent) -> Unit {
    override fun invoke(event: MyOrderDetailsViewModel.NavigationEvent) {
        receiver.handleNavigation(event)
    }
}

/*
 * Forwards each navigation event from UpdateOrderViewModel straight to the fragment's
 * handleNavigation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.update

internal class NavigationHandler(
    private val fragment: UpdateOrderFragment
) : (UpdateOrderViewModel.Navigation) -> Unit {

    override fun invoke(event: UpdateOrderViewModel.Navigation) {
        fragment.handleNavigation(event)
    }
}

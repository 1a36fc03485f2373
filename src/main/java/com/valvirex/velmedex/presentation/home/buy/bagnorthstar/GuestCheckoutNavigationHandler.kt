/*
 * Wraps guest checkout navigation as a function of the accelerated guest result. It forwards the
 * result unchanged to the fragment, which performs the navigation.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest.model.AcceleratedGuestInformationResult

internal class GuestCheckoutNavigationHandler(private val fragment: MyBagNorthStarFragment) :
    Function1<AcceleratedGuestInformationResult, Unit> {
    override fun invoke(p0: AcceleratedGuestInformationResult): Unit {
        navigateToCheckoutGuest(p0)
    }
/**
 * Named entry point with the same effect as invoke.
 */
fun navigateToCheckoutGuest(p0: AcceleratedGuestInformationResult) {
        fragment.navigateToCheckoutGuest(p0)
    }
}

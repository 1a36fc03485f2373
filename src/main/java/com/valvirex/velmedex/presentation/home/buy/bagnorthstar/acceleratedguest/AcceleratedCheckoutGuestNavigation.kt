/*
 * Names the two guest flows a screen can route to: adding an address or adding a pickup.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

enum class AcceleratedCheckoutGuestNavigation {
    GoToGuestAddAddressFlow,
    GoToGuestAddPickUpFlow
}

/*
 * Wraps the fragment's goToOrderDetails as a no-argument callback, doing the same as
 * GoToOrderDetailsAction.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

internal class OrderDetailsNavAction(private val receiver: NewOrderConfirmationFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.goToOrderDetails()
    }
}

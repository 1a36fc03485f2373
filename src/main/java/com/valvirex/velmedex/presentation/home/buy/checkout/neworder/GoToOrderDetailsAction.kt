/*
 * Wraps the fragment's goToOrderDetails as a no-argument callback that holds the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

internal class GoToOrderDetailsAction(private val receiver: NewOrderConfirmationFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.goToOrderDetails()
    }
}

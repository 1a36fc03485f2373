/*
 * Wraps the fragment's onJoinNow as a no-argument callback that holds the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

internal class JoinNowAction(private val receiver: NewOrderConfirmationFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.onJoinNow()
    }
}

package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

/**
 * Adapts navigateToLantaViaDialog on the fragment to a no-argument callback.
 */
internal class LantaViaDialogAction(private val receiver: NewOrderConfirmationFragment) :
    () -> Unit {
    override fun invoke() {
        receiver.navigateToLantaViaDialog()
    }
}

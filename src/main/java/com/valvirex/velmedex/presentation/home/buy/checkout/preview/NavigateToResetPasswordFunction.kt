/*
 * Turns a CheckoutPreviewFragment's navigateToResetPassword call into a no-argument callback, so
 * it can be given to any code that accepts a () -> Unit.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * A function adapter that calls the navigateToResetPassword() method on a given
 * CheckoutPreviewFragment instance.
 *
 * This class implements a () -> Unit functional interface.
 *
 * @param receiver The CheckoutPreviewFragment instance on which to invoke the navigateToResetPassword() method.
 */
private class NavigateToResetPasswordFunction(private val receiver: CheckoutPreviewFragment) : () -> Unit {

	override fun invoke() {
		// Every invoke calls through, and the wrapper keeps no state that could suppress repeated
		// calls.
		receiver.navigateToResetPassword()
	}

}

/*
 * Sends string messages to CheckoutPreviewFragment.displayErrorMessage through a (String) -> Unit
 * callback.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * Wraps the `displayErrorMessage` function of the receiver as a (String) -> Unit function
 * and calls it with the provided argument.
 *
 * @param receiver The object on which the function should be called.
 */
private class DisplayErrorMessageFunction(private val receiver: CheckoutPreviewFragment) : (/* p1: String */ String) -> Unit {

	override fun invoke(p1: /* p1: String */ String) {
		// The text is passed unchanged, so even an empty string reaches displayErrorMessage.
		receiver.displayErrorMessage(p1)
	}

}

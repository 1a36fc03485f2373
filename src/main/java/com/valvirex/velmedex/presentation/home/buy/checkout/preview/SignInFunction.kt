/*
 * Exposes CheckoutPreviewFragment.signIn as a () -> Unit value. It holds a strong reference to the
 * fragment for as long as the callback itself is kept.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * Function type with no arguments that initiates the sign in process for the associated CheckoutPreviewFragment.
 *
 * This class is essentially a wrapper around the lambda expression `{ receiver.signIn() }`.
 *
 * @param receiver The instance of the CheckoutPreviewFragment on which the signIn() method will be called.
 * @property receiver The reference to the CheckoutPreviewFragment instance.
 */
private class SignInFunction(private val receiver: CheckoutPreviewFragment) : () -> Unit {

	override fun invoke() {
		// Nothing is returned to the caller, since the callback type returns Unit.
		receiver.signIn()
	}

}

/*
 * Routes SignInError values to CheckoutPreviewFragment.onSignInError as a (SignInError) -> Unit,
 * so error emissions reach the fragment's handler.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import com.valvirex.velmedex.presentation.session.profile.signin.delegate.model.SignInError

/**
 * Adapter for invoking a function on the receiver object with a SignInError argument.
 *
 * @property receiver The object on which the function will be invoked.
 */
private class SignInErrorFunction(private val receiver: CheckoutPreviewFragment) : (/* p1: SignInError */ SignInError) -> Unit {

	override fun invoke(p1: /* p1: SignInError */ SignInError) {
		// The parameter type is non-null, so the handler always receives an actual error object.
		receiver.onSignInError(p1)
	}

}

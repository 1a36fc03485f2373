/*
 * Wraps a GuestSignInViewModel so that its loginAsGuest call can be handed to any code that
 * expects a (String) -> Unit callback. The only state it holds is the view model reference.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import com.valvirex.velmedex.presentation.session.profile.signin.guest.GuestSignInViewModel

/**
 * Adapter class for Kotlin to Java interoperability.
 *
 * This class adapts a (String) -> Unit lambda to a function reference.
 *
 * Used for calling a login as guest function with the provided String parameter.
 *
 * @property receiver The instance of GuestSignInViewModel on which to invoke the login as guest function.
 */
private class LoginAsGuestFunction(private val receiver: GuestSignInViewModel) : (/* p1: String */ String) -> Unit {

	override fun invoke(p1: /* p1: String */ String) {
		// The string is passed through unchanged, with no checks or transformation of its own.
		receiver.loginAsGuest(p1)
	}

}

/*
 * Lets a (Boolean) -> Unit consumer call CheckoutPreviewFragment.launchSignInOrRegister, passing
 * the flag straight through.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * A class that wraps a [CheckoutPreviewFragment] function to launch the sign in or register flow.
 *
 * This class implements the function (Boolean) -> Unit.
 *
 * @property receiver The CheckoutPreviewFragment instance on which the function will be called.
 */
private class LaunchSignInOrRegisterFunction(private val receiver: CheckoutPreviewFragment) : (/* p1: Boolean */ Boolean) -> Unit {

	override fun invoke(p1: /* p1: Boolean */ Boolean) {
		// The wrapper neither inspects nor alters the Boolean; launchSignInOrRegister alone
		// decides what it means.
		receiver.launchSignInOrRegister(p1)
	}

}

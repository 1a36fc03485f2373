/*
 * A one-line bridge from a Boolean loader flag to CheckoutPreviewFragment.onDisplayLoader, holding
 * the fragment reference and no other state.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * Adapts the `onDisplayLoader` function of a fragment to a (Boolean) -> Unit function.
 *
 * @param receiver The fragment containing the `onDisplayLoader` method to invoke.
 * @property receiver The receiver object on which the method will be invoked.
 */
private class ObserverLoaderFunction32(private val receiver: CheckoutPreviewFragment) : (/* p1: Boolean */ Boolean) -> Unit {

	override fun invoke(p1: /* p1: Boolean */ Boolean) {
		// Runs synchronously on whatever thread calls invoke, with no thread switching of its own.
		receiver.onDisplayLoader(p1)
	}

}

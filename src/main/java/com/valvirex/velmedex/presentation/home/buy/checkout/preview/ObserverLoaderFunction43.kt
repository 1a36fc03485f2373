/*
 * Passes each Boolean loader flag to CheckoutPreviewFragment.onDisplayLoader, so a callback can
 * show or hide the loader.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * Function type for receiving a boolean value and returning unit.
 *
 * This class holds a [CheckoutPreviewFragment] instance as a receiver.
 */
private class ObserverLoaderFunction43(private val receiver: CheckoutPreviewFragment) : (/* p1: Boolean */ Boolean) -> Unit {

	override fun invoke(p1: /* p1: Boolean */ Boolean) {
		// Both true and false reach the fragment unchanged.
		receiver.onDisplayLoader(p1)
	}

}

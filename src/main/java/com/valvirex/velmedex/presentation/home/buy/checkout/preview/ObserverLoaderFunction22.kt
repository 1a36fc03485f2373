/*
 * Routes Boolean loader flags into CheckoutPreviewFragment.onDisplayLoader. It behaves the same as
 * ObserverLoaderFunction13 and differs only in identity.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * Adapts the `onDisplayLoader(Boolean)` function of the provided [receiver] to a
 * (Boolean) -> Unit function.
 *
 * @property receiver The CheckoutPreviewFragment instance to invoke the loader display function on.
 */
private class ObserverLoaderFunction22(private val receiver: CheckoutPreviewFragment) : (/* p1: Boolean */ Boolean) -> Unit {

	override fun invoke(p1: /* p1: Boolean */ Boolean) {
		// Default identity equals applies, so two instances are never equal, even with the same
		// receiver.
		receiver.onDisplayLoader(p1)
	}

}

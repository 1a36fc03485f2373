/*
 * Forwards Boolean loader-state values to CheckoutPreviewFragment.onDisplayLoader through a
 * (Boolean) -> Unit callback.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

/**
 * Adapts a function that takes a Boolean and returns a [Unit] to be used as an observer.
 *
 * The wrapped function forwards the loader state to the receiver's `onDisplayLoader`.
 *
 * @param receiver The [CheckoutPreviewFragment] instance that will receive the loader state changes.
 */
private class ObserverLoaderFunction13(private val receiver: CheckoutPreviewFragment) : (/* p1: Boolean */ Boolean) -> Unit {

	override fun invoke(p1: /* p1: Boolean */ Boolean) {
		// Both true and false are forwarded as received, and repeated equal values are not
		// filtered out here.
		receiver.onDisplayLoader(p1)
	}

}

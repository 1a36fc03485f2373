/*
 * Delivers a SignInUrl to CheckoutPreviewFragment.onLoadUrl through a (SignInUrl) -> Unit
 * callback. A producer of sign-in URLs can then notify the fragment without depending on the
 * fragment type.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrl

/**
 * Adapts the `onLoadUrl` function of a [CheckoutPreviewFragment] to be used as a callback function.
 *
 * This class is a function with a single argument that returns unit.
 *
 * @param receiver The [CheckoutPreviewFragment] instance whose `onLoadUrl` function will be invoked.
 */
private class OnLoadUrlFunction(private val receiver: CheckoutPreviewFragment) : (/* p1: SignInUrl */ SignInUrl) -> Unit {

	override fun invoke(p1: /* p1: SignInUrl */ SignInUrl) {
		// The SignInUrl object is handed over as is, and onLoadUrl does any unpacking of its
		// contents.
		receiver.onLoadUrl(p1)
	}

}

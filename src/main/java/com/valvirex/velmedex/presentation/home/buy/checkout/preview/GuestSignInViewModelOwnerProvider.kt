/*
 * Wraps an owner-producing function so that the ViewModelStoreOwner is obtained only when invoke
 * runs, and returns the producer's result unchanged.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Function0 implementation that takes a function `ownerProducer` as argument and
 * returns the result of invoking the function.
 *
 * This class is used to wrap a function that takes no arguments and returns a
 * `ViewModelStoreOwner` so that it can be used as a `viewModels` delegate.
 *
 * @param ownerProducer The function that returns a `ViewModelStoreOwner`.
 */
class GuestSignInViewModelOwnerProvider(private val ownerProducer: () -> /* p0: ViewModelStoreOwner */ ViewModelStoreOwner) : () -> /* p0: ViewModelStoreOwner */ ViewModelStoreOwner {

	/**
	 * There is no caching, so each invoke calls ownerProducer again. Wrapping it in a Lazy, as
	 * SignInNativeViewModelFactoryProvider expects, is what makes the owner resolve once.
	 */
	public override fun invoke(): ViewModelStoreOwner = ownerProducer()

}

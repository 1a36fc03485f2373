/*
 * Picks the factory for a view model: the resolved owner's default factory when the owner offers
 * one, otherwise the fragment's own default factory.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the [ViewModelProvider.Factory] for a given [Fragment].
 *
 * Uses the owner's default factory when available, otherwise the fragment's default factory.
 *
 * @param fragment The [Fragment] for which the factory is needed.
 * @param ownerDelegate The lazily resolved [ViewModelStoreOwner] of the ViewModel.
 */
class SignInNativeViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

	public override fun invoke(): ViewModelProvider.Factory {
		// Reading the Lazy here forces owner resolution at the first factory request, not at
		// construction.
		val owner = ownerDelegate.value
		var producedFactory: ViewModelProvider.Factory? = null
		// An owner that is only a ViewModelStoreOwner, without a default factory, leaves
		// producedFactory null.
		if(owner is HasDefaultViewModelProviderFactory) {
			producedFactory = owner.defaultViewModelProviderFactory
		}
		// For example, when the owner is the fragment itself, its own factory is used. When the
		// owner is a plain store owner, the fallback supplies the fragment's factory instead.
		return producedFactory ?: fragment.defaultViewModelProviderFactory
	}

}

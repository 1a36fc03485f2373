/*
 * Builds CreationExtras from an explicit initializer when given, else from a lazily resolved
 * owner's defaults, or CreationExtras.Empty when the owner supplies none.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProvider(
	private val initializer: Function0<CreationExtras>?,
	private val lazyOwner: Lazy<*>
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		return initializer?.invoke() ?: run {
			// Forces the lazy owner; a value that is not a ViewModelStoreOwner fails this cast.
			val owner = lazyOwner.value as ViewModelStoreOwner
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				CreationExtras.Empty
			}
		}
	}
}

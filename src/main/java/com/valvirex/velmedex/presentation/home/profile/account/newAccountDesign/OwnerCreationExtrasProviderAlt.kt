/*
 * Chooses CreationExtras in priority order: initializer result, then defaults of the lazily
 * obtained owner if it has them, then CreationExtras.Empty.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class OwnerCreationExtrasProviderAlt(
	private val initializer: Function0<CreationExtras>?,
	private val lazyOwner: Lazy<*>
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		return initializer?.invoke() ?: run {
			// Reading value creates the owner if needed; the cast throws ClassCastException for
			// other types.
			val owner = lazyOwner.value as ViewModelStoreOwner
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelCreationExtras
			} else {
				CreationExtras.Empty
			}
		}
	}
}

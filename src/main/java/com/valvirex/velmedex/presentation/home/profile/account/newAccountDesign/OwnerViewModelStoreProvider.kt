/*
 * Resolves the lazy owner when first read and returns its ViewModelStore; the cast throws
 * ClassCastException if the value is not a ViewModelStoreOwner.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
	private val lazyOwner: Lazy<*>
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
	}
}

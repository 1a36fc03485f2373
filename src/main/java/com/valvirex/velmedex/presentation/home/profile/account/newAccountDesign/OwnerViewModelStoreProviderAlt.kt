/*
 * Obtains a ViewModelStore from a lazily computed owner, so the owner is not created until invoke
 * is first called.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProviderAlt(
	private val lazyOwner: Lazy<*>
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return (lazyOwner.value as ViewModelStoreOwner).viewModelStore
	}
}

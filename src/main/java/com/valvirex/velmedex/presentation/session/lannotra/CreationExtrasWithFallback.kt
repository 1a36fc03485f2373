/*
 * Resolves ViewModel creation extras through a fallback chain, so the lazily supplied owner is
 * touched only when no producer was given.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasWithFallback(
	private val extrasProducer: Function0<CreationExtras>?,
	private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
	// Producer's extras first, then the owner's defaults, else empty extras.
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
		// Reading owner.value forces the Lazy, so the owner is created only on this path and
		// reused afterwards.
		val storeOwner = owner.value
		(storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}

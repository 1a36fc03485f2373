/*
 * Picks creation extras from the optional producer first, falling back to the lazily resolved
 * owner's defaults.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasWithFallbackB(
	private val extrasProducer: Function0<CreationExtras>?,
	private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
		// Only this branch forces the Lazy; owners that are not HasDefaultViewModelProviderFactory
		// fall through to CreationExtras.Empty.
		val storeOwner = owner.value
		(storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}

/*
 * Builds creation extras from the producer when present, otherwise from the lazily resolved
 * owner's defaults.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasWithFallbackAlt(
	private val extrasProducer: Function0<CreationExtras>?,
	private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
		// The Lazy owner is forced only here; an owner without a default factory yields
		// CreationExtras.Empty.
		val storeOwner = owner.value
		(storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}

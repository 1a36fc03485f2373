package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.o0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasWithFallback(
	private val extrasProducer: pk0.a_2<CreationExtras>?,
	private val owner: dk0.m_2<ViewModelStoreOwner>,
) : pk0.a_2<CreationExtras> {
	// Producer's extras first, then the owner's defaults, else empty extras.
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
		// Reached only without an extras producer; an owner lacking a default factory yields
		// CreationExtras.Empty.
		val storeOwner = o0_2.a(owner)
		(storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}

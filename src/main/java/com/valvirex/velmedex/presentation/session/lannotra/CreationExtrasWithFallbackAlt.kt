package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.o0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasWithFallbackAlt(
	private val extrasProducer: pk0.a_2<CreationExtras>?,
	private val owner: dk0.m_2<ViewModelStoreOwner>,
) : pk0.a_2<CreationExtras> {
	/**
	 * Producer extras win; otherwise the owner's defaults, or CreationExtras.Empty when the owner
	 * lacks a default factory.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
		val storeOwner = o0_2.a(owner)
		(storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}

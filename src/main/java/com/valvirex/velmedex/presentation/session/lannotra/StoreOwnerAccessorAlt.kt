package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerAccessorAlt(
	private val ownerProducer: pk0.a_2<ViewModelStoreOwner>,
) : pk0.a_2<ViewModelStoreOwner> {
	/**
	 * Delegates on each call, so the owner is never cached here.
	 */
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

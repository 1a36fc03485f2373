package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerAccessorB(
	private val ownerProducer: pk0.a_2<ViewModelStoreOwner>,
) : pk0.a_2<ViewModelStoreOwner> {
	/**
	 * No caching: each invoke asks the producer for the owner again.
	 */
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

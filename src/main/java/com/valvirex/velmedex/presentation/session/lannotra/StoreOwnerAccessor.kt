/*
 * Calls the wrapped owner producer on every invocation without caching, so each call reaches the
 * producer.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerAccessor(
	private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

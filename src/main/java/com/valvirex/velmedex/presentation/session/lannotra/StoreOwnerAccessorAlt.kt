/*
 * Delegates straight to the owner producer each time; any caching is left to that producer.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerAccessorAlt(
	private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

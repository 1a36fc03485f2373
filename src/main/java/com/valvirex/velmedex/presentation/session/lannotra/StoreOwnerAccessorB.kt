/*
 * Each invocation runs the wrapped producer anew and returns its owner as is.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerAccessorB(
	private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}

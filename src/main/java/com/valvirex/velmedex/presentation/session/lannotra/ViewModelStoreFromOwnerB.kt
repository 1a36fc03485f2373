/*
 * Returns the lazily resolved owner's ViewModelStore, forcing the Lazy on first use and reusing it
 * after.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwnerB(
	private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/*
 * Gives the ViewModelStore of a lazily resolved owner; the first call forces the Lazy, later calls
 * reuse it.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwner(
	private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/*
 * Reads the store from the Lazy owner, creating that owner on the first call only.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromOwnerAlt(
	private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = owner.value.viewModelStore
}

/*
 * Returns the host activity's ViewModelStore, read at call time; requireActivity throws if the
 * fragment is not attached.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
	private val fragment: Fragment,
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Hands back the host activity's ViewModelStore, so view models kept there live at activity scope;
 * needs an attached fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
	private val fragment: Fragment
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}

/*
 * Reads the activity-level ViewModelStore through the fragment each time, keeping no reference, so
 * a detached fragment makes the call fail.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProviderAlt3(
	private val fragment: Fragment
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}

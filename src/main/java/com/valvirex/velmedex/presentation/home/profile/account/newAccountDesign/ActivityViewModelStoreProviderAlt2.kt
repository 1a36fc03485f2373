/*
 * Resolves the store from the fragment's activity when invoked; requireActivity throws if the
 * fragment is not attached at that moment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProviderAlt2(
	private val fragment: Fragment
) : Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return fragment.requireActivity().viewModelStore
	}
}

/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there live at activity scope
 * rather than fragment scope.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {
	override fun invoke() = fragment.requireActivity().viewModelStore
}

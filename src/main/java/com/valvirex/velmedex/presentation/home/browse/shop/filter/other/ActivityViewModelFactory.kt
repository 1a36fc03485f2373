/*
 * Hands out the host activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment is not attached.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
	override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}

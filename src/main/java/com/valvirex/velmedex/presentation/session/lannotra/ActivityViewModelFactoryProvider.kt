/*
 * Hands out the host activity's default ViewModel factory, looked up on each call, so the fragment
 * must be attached by then.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
	private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

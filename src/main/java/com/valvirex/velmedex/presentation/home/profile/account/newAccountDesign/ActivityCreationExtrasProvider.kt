/*
 * Supplies view-model CreationExtras: the initializer's result when it is given and non-null, else
 * the host activity's defaults, which needs an attached fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
	private val initializer: Function0<CreationExtras>?,
	private val fragment: Fragment
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		return initializer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}

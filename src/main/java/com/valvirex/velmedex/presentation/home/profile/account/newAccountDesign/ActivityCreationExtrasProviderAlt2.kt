/*
 * Returns the initializer's CreationExtras if it exists and produces a non-null value; otherwise
 * it reads defaults from the fragment's activity, failing when unattached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProviderAlt2(
	private val initializer: Function0<CreationExtras>?,
	private val fragment: Fragment
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		return initializer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}

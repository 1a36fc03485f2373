/*
 * Yields CreationExtras for a view model, preferring the optional initializer's result and falling
 * back to the fragment's activity defaults; requireActivity throws when detached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProviderAlt(
	private val initializer: Function0<CreationExtras>?,
	private val fragment: Fragment
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		return initializer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}

/*
 * Produces CreationExtras lazily: a supplied initializer takes priority, and only a missing or
 * null result falls through to the attached activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProviderAlt3(
	private val initializer: Function0<CreationExtras>?,
	private val fragment: Fragment
) : Function0<CreationExtras> {
	override fun invoke(): CreationExtras {
		return initializer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}

/*
 * Exposes a stored fragment through a function type; every invoke returns the identical object,
 * never a copy.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment

internal class FragmentProviderAlt(
	private val fragment: Fragment
) : Function0<Fragment> {
	override fun invoke(): Fragment {
    return fragment
  	}
}

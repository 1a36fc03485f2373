/*
 * Wraps an already-held fragment as a no-argument function returning that same instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment

class FragmentProvider(
	private val fragment: Fragment
) : Function0<Fragment> {
	override fun invoke(): Fragment {
    return fragment
  	}
}

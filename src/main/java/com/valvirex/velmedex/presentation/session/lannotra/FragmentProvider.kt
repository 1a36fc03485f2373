package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment

class FragmentProvider(
	private val fragment: Fragment,
) : pk0.a_2<Fragment> {
	/**
	 * Returns the same fragment instance on every call.
	 */
	override fun invoke(): Fragment = fragment
}

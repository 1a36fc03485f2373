/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment

class FragmentProvider(
	private val fragment: Fragment,
) : Function0<Fragment> {
	override fun invoke(): Fragment = fragment
}

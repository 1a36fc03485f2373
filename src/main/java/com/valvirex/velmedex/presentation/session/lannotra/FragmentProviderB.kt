/*
 * Each call returns the fragment captured by the constructor, nothing else.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment

class FragmentProviderB(
	private val fragment: Fragment,
) : Function0<Fragment> {
	override fun invoke(): Fragment = fragment
}

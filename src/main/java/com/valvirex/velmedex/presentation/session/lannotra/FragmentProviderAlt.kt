/*
 * Always hands back the same fragment passed in at construction.
 */
package com.valvirex.velmedex.presentation.session.lannotra

import androidx.fragment.app.Fragment

class FragmentProviderAlt(
	private val fragment: Fragment,
) : Function0<Fragment> {
	override fun invoke(): Fragment = fragment
}

/*
 * Gives back the fragment it was built with as a () -> Fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment

/**
 * Provides the given fragment as the owner for the `viewModels()` delegate.
 *
 * @param fragment The current fragment.
 */
class GuestSignInViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {

	override fun invoke(): Fragment {
		// No lookup happens, so the result is the same instance on every call.
		return fragment
	}

}

/*
 * Returns a fixed Fragment reference as a () -> Fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.fragment.app.Fragment

/**
 * Provides the given Fragment instance as the owner for the `viewModels()` delegate.
 *
 * @param fragment The Fragment instance to be provided.
 */
class SignInViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {

	/**
	 * It always yields the instance given at construction, never a parent or host fragment.
	 */
	public override fun invoke(): Fragment = fragment

}

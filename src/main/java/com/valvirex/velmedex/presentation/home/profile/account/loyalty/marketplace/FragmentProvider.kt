/*
 * Wraps one fragment as a no-argument function that returns that same fragment on every call.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace

import androidx.fragment.app.Fragment

/**
 * Provide the fragment as the ViewModelStoreOwner.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

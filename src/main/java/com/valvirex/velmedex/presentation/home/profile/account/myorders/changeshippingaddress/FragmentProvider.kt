/*
 * Wraps a fixed fragment as a no-argument function that returns that same instance.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.changeshippingaddress

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Returns the same wrapped fragment on every call, for use where an owner producer is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

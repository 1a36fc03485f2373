/*
 * Returns the fragment it was built with, unchanged, as a () -> Fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment  {
        return fragment
    }
}

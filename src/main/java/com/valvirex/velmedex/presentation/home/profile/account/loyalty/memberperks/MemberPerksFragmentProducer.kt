/*
 * Returns the fragment it was built with, unchanged, as a no-argument function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks

import androidx.fragment.app.Fragment

internal class MemberPerksFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = this.fragment
}

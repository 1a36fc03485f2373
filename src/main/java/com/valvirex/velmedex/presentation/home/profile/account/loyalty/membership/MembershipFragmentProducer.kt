/*
 * Returns the wrapped fragment unchanged, for use as an owner producer that scopes view models to
 * that fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership

import androidx.fragment.app.Fragment

internal class MembershipFragmentProducer(
    val thisViewModels: Fragment
) : Function0<Fragment> {
    public override fun invoke(): Fragment {
        return thisViewModels
    }
}

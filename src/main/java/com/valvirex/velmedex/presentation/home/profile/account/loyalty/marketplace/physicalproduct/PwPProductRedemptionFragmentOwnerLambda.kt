/*
 * Returns the same captured fragment on every invoke, so it can serve wherever a producer function
 * is expected.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.physicalproduct

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the owner of its view models. */
class PwPProductRedemptionFragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Wraps a fragment as a function that returns that same fragment instance on every call.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations

import androidx.fragment.app.Fragment

class DonationsRedemptionFragmentViewModelFragmentLambda(
    private val viewModelsFragment: Fragment,
) : () -> Fragment {
    override fun invoke() = viewModelsFragment
}

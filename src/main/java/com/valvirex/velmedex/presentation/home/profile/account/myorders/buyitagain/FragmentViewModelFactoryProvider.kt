/*
 * Returns the host activity's default ViewModel factory on each call, so it needs the fragment
 * attached when invoked.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment has no host activity yet.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

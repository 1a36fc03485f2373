/*
 * Returns the host activity's default ViewModel factory on each call, so the fragment must be
 * attached to an activity by then.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

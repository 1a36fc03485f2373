/*
 * Returns the hosting activity's default view model factory, read at call time, so the fragment
 * must already be attached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

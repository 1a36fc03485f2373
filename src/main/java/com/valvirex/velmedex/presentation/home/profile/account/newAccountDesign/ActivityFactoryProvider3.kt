/*
 * Returns the hosting activity's default ViewModelProvider.Factory; requireActivity makes the call
 * fail while the fragment is detached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory  {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

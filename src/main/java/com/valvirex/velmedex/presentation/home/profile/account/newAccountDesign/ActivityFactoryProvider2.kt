/*
 * Returns the hosting activity's default ViewModelProvider.Factory on each call; it throws
 * IllegalStateException if the fragment is not attached.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory  {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

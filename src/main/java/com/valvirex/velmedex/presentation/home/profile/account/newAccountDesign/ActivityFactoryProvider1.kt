/*
 * Returns the hosting activity's default ViewModelProvider.Factory, read at call time; the
 * fragment must be attached or requireActivity throws.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider1(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory  {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

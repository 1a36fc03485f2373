/*
 * Returns the hosting activity's default ViewModel factory when called, so view models are created
 * in the activity's scope rather than the fragment's.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LegacyActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment must already be attached, or requireActivity throws.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

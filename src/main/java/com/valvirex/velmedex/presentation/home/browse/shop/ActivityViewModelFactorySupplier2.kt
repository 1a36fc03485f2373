/*
 * Returns the default ViewModel factory of the activity hosting the fragment, fetched each time
 * invoke runs.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lookup happens at call time, so constructing this before the fragment attaches is
        // fine.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

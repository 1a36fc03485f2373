/*
 * Lazily yields the default ViewModel factory of the activity hosting the fragment, so view models
 * built with it use that activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached to an activity when this is
        // called.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

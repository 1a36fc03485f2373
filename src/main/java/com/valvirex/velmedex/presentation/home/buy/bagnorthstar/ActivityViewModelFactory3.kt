/*
 * Gives callers the hosting activity's default ViewModelProvider.Factory each time it is invoked,
 * paired with an activity store for activity-level ViewModels.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactory3(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The lookup happens at call time, so the fragment must already be attached or
        // requireActivity throws.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

/*
 * Supplies the default ViewModel factory of the activity that hosts the given fragment, looking it
 * up again on each invoke rather than caching it.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so call invoke only while the
        // fragment has an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

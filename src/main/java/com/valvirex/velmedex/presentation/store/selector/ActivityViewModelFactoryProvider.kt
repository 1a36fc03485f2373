/*
 * Returns the host activity's default ViewModel factory, reading the activity at each invoke.
 * requireActivity throws if the fragment is detached at that moment.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

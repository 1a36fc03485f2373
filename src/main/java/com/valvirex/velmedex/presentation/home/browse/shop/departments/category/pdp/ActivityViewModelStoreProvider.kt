/*
 * Yields the activity's ViewModelStore, so ViewModels stored through it outlive the fragment and
 * are shared across that activity's fragments.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Returns the host activity's ViewModelStore, so view models are shared at activity scope.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.color

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This throws when the fragment has no activity.
        return fragment.requireActivity().viewModelStore
    }
}

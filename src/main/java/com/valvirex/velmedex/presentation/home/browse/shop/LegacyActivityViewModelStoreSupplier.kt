/*
 * Supplies the activity's ViewModelStore when invoked, so fragments of one activity get the same
 * view model instances.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class LegacyActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Requires an attached fragment, since requireActivity throws otherwise.
        return fragment.requireActivity().viewModelStore
    }
}

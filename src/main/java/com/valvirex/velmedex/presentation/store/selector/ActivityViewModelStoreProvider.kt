/*
 * Returns the host activity's ViewModelStore, so ViewModels built with it are scoped to the
 * activity rather than the fragment.
 */
package com.valvirex.velmedex.presentation.store.selector

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

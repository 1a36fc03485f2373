/*
 * Supplies the host activity's ViewModelStore, not one owned by the fragment, fetched again each
 * time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : Function0 <ViewModelStore>{

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

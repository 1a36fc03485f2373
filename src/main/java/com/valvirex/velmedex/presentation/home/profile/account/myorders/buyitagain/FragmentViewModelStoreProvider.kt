/*
 * Although invoked through the fragment, it yields the activity's store, so ViewModels outlive
 * this fragment.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore from the host Activity.
 */
class FragmentViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This fails with an exception while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}

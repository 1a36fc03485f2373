/*
 * Since the store belongs to the activity, ViewModels taken from it are shared across that
 * activity's fragments.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore from the host Activity.
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This throws if called while the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Because the store is the activity's, ViewModels obtained through it are shared activity-wide.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.buyitagain

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Provides the ViewModelStore from the host Activity.
 */
class ViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // requireActivity throws if invoked before attach or after detach.
        return fragment.requireActivity().viewModelStore
    }
}

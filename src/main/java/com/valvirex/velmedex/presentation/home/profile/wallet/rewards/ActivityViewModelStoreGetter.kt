/*
 * Returns the host activity's ViewModelStore, so ViewModels created with it live at activity
 * scope.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

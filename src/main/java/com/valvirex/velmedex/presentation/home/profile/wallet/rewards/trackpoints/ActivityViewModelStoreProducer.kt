/*
 * Makes a fragment's view model lookup resolve to the activity's store, so the view models live at
 * activity scope.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.trackpoints

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore.
class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Function value yielding the hosting activity's view model store, so view models it scopes are
 * shared with the activity.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the [ViewModelStore] of the fragment's activity.
 */
class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws while the fragment is detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

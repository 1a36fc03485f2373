/*
 * Returns the host activity's ViewModelStore rather than the fragment's.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderThird(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Fails while the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}

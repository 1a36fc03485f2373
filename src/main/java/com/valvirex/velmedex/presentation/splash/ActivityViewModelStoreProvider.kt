/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive the fragment and
 * are shared with the activity.
 */
package com.valvirex.velmedex.presentation.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}

/*
 * Returns the host activity's ViewModelStore on each call, so view models land at activity scope;
 * throws if the fragment is detached.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

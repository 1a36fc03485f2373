/*
 * Supplies the host activity's ViewModelStore, so view models are scoped to the activity rather
 * than this fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.acceleratedguest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

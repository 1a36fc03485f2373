/*
 * Returns the host activity's ViewModelStore, so ViewModels looked up through it are scoped to the
 * activity rather than the fragment.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

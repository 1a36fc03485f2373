/*
 * Returns the host activity's ViewModelStore when invoked. requireActivity throws if the fragment
 * is not attached.
 */
package com.valvirex.velmedex.presentation.welcome

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

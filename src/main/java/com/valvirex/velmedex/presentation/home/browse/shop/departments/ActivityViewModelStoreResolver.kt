/*
 * Returns the hosting activity's ViewModelStore when invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreResolver(private val fragment: Fragment) : Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore  {
        // Looked up on each call; requireActivity throws when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}

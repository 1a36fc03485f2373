/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared by every
 * fragment of that activity.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0 <ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}

package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // View models kept in this store outlive this fragment and are shared with the activity's
        // other fragments.
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Returns the hosting activity's ViewModelStore; it is read on each call, and the fragment must be
 * attached or requireActivity throws.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  {
        return fragment.requireActivity().viewModelStore
    }
}

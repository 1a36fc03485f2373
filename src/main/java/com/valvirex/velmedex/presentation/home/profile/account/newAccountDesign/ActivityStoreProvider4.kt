/*
 * Returns the hosting activity's ViewModelStore; requireActivity throws IllegalStateException if
 * no activity is attached when this runs.
 */
package com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider4(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore  {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Returns the host activity's ViewModelStore on each call, so view models kept there are shared
 * with the activity and outlive the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(private val fragment: Fragment) : Function0<androidx.lifecycle.ViewModelStore> {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        val requireActivity = fragment.requireActivity()
        return requireActivity.viewModelStore
    }
}

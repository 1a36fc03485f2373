/*
 * Exposes the hosting activity's ViewModelStore as a lambda, so ViewModels looked up through it
 * are scoped to the activity.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.price

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * provide the ViewModelStore from the hosting activity
 */
class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    /**
     * Throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}

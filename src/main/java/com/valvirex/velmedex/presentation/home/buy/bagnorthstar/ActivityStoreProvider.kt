/*
 * Returns the host activity's ViewModelStore on each invoke, so ViewModels kept there are scoped
 * to the activity rather than the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // Throws via requireActivity when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }
}

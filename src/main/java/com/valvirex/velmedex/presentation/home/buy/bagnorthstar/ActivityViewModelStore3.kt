/*
 * Hands out the activity's ViewModelStore when invoked, letting ViewModels created through it be
 * shared beyond this one fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStore3(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Needs an attached fragment; requireActivity throws otherwise.
        return fragment.requireActivity().viewModelStore
    }
}

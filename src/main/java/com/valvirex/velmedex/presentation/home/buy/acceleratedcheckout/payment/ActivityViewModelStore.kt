/*
 * Returns the hosting activity's ViewModelStore, so ViewModels obtained through it live in the
 * activity's scope.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStore(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), (()-> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException if the fragment is not attached yet.
        return fragment.requireActivity().viewModelStore
    }
}

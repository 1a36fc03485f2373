/*
 * Supplies the activity's store on each invoke, so view models requested through it live at
 * activity scope.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the hosting activity's view model store. */
class ActivityStoreSupplier(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * Throws when detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

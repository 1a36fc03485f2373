/*
 * Lets fragment code keep view models in the activity's store, read on every invoke.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the hosting activity's view model store. */
class ActivityStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws when detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

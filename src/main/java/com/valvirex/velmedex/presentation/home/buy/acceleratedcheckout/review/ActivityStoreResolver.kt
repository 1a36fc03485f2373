/*
 * Points fragment view model lookups at the activity's store, fetched fresh on every invoke.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/** Supplies the hosting activity's view model store. */
class ActivityStoreResolver(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    /**
     * requireActivity throws if detached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

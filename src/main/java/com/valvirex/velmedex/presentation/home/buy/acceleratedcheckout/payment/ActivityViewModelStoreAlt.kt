/*
 * Points ViewModel lookups at the hosting activity's ViewModelStore, fetched fresh on each invoke.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreAlt(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), (()-> ViewModelStore) {

    override fun invoke(): ViewModelStore {
        // Invoke only while attached, since requireActivity throws IllegalStateException
        // otherwise.
        return fragment.requireActivity().viewModelStore
    }
}

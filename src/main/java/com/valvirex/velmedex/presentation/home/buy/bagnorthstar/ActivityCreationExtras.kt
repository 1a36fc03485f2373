/*
 * Supplies ViewModel creation extras lazily, at the moment a ViewModel is first requested.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(private val extrasProvider: (() -> CreationExtras)?, private val fragment: Fragment) : Function0<CreationExtras>{

    override fun invoke(): CreationExtras {
        // A null provider falls back to the host activity's defaults; requireActivity throws if
        // the fragment is not attached.
        return extrasProvider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

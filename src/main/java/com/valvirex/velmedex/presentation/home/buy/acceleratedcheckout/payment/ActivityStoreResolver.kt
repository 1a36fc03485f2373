/*
 * Looks up the ViewModelStore of the fragment's host activity each time it is invoked;
 * requireActivity throws if the fragment is detached at that moment.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreResolver(private val fragment: Fragment) : Lambda<ViewModelStore>(
    0
), Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

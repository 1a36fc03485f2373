/*
 * Returns the ViewModelStore of the activity hosting the fragment, looked up on each call, so view
 * models stored there outlive the fragment.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityStoreLookup(private val fragment: Fragment) : Lambda<ViewModelStore>(
    0
), Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

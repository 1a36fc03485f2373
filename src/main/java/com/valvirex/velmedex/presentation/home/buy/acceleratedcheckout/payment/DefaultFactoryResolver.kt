/*
 * Returns the default ViewModelProvider.Factory of the fragment's activity at call time, so the
 * fragment must be attached when this is invoked.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultFactoryResolver(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(
    0
), Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

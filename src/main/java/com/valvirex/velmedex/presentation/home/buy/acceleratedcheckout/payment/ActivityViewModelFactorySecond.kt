/*
 * Hands out the hosting activity's default ViewModel factory each time it is invoked, with no
 * caching between calls.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactorySecond(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), (()-> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity fails with IllegalStateException before attachment or after detachment,
        // so invoke only while attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

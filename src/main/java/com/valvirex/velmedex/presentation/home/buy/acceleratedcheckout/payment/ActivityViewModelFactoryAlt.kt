/*
 * Supplies the hosting activity's default ViewModel factory on demand; nothing is cached, so each
 * invoke reads it fresh.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryAlt(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), (()-> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment has no activity yet, so invoke only once it
        // is attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

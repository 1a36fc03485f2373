/*
 * Lazily yields the hosting activity's default ViewModel factory, looked up again on every invoke
 * rather than cached.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactory(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), (()-> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException when the fragment is detached, so call only
        // after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

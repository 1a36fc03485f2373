/*
 * Feeds activity-scoped view model creation in a fragment, reading the activity's factory anew on
 * each invoke.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Supplies the hosting activity's default view model factory. */
class ActivityFactorySupplier(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    /**
     * A detached fragment makes requireActivity throw IllegalStateException.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

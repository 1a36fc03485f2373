/*
 * Function value for view model creation extras: a non-null result from the optional producer
 * wins, otherwise the hosting activity's defaults are used.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the produced [CreationExtras], falling back to the activity's defaults.
 */
class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        // Throws while the fragment is detached from its activity.
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

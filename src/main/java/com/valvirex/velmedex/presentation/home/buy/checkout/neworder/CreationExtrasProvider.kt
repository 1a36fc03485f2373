package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the result of [extrasProvider] or, if there is no provider or it returns null, the
 * default [CreationExtras] of the activity of the given [fragment]. Throws an exception if the
 * [fragment] isn't attached to an activity.
 */

class CreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity runs only when the provider is absent or returns null; a non-null result
     * needs no attached activity.
     */
    override fun invoke() = extrasProvider?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}

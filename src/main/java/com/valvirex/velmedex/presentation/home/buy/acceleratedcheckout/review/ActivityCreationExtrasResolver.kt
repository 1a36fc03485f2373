package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras when available, otherwise the hosting activity's defaults. */
class ActivityCreationExtrasResolver(
    private val extrasSupplier: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * The fallback applies only when no supplier was given. Otherwise the supplier's extras are
     * returned, and a detached fragment then throws.
     */
    override fun invoke(): CreationExtras =
        extrasSupplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras when available, otherwise the hosting activity's defaults. */
class ActivityCreationExtrasProvider(
    private val extrasSupplier: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * The activity is touched only when extrasSupplier is null. In that case requireActivity
     * throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasSupplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

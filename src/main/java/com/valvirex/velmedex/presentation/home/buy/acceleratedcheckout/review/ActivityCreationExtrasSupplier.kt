package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/** Uses the given extras when available, otherwise the hosting activity's defaults. */
class ActivityCreationExtrasSupplier(
    private val extrasSupplier: Function0<CreationExtras>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    /**
     * The supplier's result wins whenever a supplier exists. Only a null supplier reaches the
     * activity, which requires attachment.
     */
    override fun invoke(): CreationExtras =
        extrasSupplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}

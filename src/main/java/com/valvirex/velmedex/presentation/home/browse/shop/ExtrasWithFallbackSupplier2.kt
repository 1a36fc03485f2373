/*
 * Gives CreationExtras from the optional supplier or, failing that, from the host activity's
 * defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasWithFallbackSupplier2(
    private val extrasSupplier: (() -> CreationExtras?)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The activity is reached only on fallback, yet that path needs the fragment attached.
        return extrasSupplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

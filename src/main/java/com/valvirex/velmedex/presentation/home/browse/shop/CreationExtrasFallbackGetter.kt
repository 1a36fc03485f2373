/*
 * Produces creation extras for a view model, preferring the optional supplied function and
 * otherwise using the hosting activity's default extras.
 */
package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFallbackGetter(private val function: (() -> CreationExtras?)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras
        if (function != null) {
            // A function that returns null still falls back to the activity's extras, so the
            // result is never null.
            creationExtras = function.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
            return creationExtras
        }
        // With no function given, the activity defaults are used directly, which needs an attached
        // fragment.
        creationExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return creationExtras
    }
}

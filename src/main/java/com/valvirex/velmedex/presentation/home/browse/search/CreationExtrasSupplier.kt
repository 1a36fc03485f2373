/*
 * Returns CreationExtras for building ViewModels, trying the optional primary source before the
 * activity's defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(
    private val primary: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null primary always wins; the activity defaults are used only when no primary was
        // passed.
        return primary?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

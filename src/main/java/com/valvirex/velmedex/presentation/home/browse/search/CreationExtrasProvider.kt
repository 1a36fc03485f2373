/*
 * Supplies CreationExtras from the primary lambda when present, otherwise from the host activity's
 * defaults.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val primary: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The elvis branch runs only when primary is null, because a present lambda returns
        // non-null extras.
        return primary?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
